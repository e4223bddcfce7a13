/*
 * Renders the selectable account list used for verification. Type 0 rows are a header with a
 * Google recovery title, and other rows show a Google or Apple account with a status line and a
 * check icon. A full bind runs bindItem, which picks the header or account branch, and each
 * account branch calls bindStatus. To toggle a row, the caller flips isSelected and then calls
 * refreshSelection, whose payload 0 makes onBindDefViewHolder redraw only the check icon instead
 * of the whole row.
 */
package app.wallet.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ext.setVisibleIf
import app.util.NumberFormatter
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterWalletVerifyRegenerateBinding
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo

internal class WalletVerifyAdapter(val context: Context) : ViewBindingAdapter<AdapterWalletVerifyRegenerateBinding, SelectableBindItem>(context) {
    override fun onCreateViewBinding(parent: ViewGroup): AdapterWalletVerifyRegenerateBinding {
        val binding = AdapterWalletVerifyRegenerateBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return binding
    }

    override fun onBindDefViewHolder(
        binding: AdapterWalletVerifyRegenerateBinding,
        data: SelectableBindItem,
        payloads: List<Any>
    ) {
        // payload 为 0 时只刷新选中图标
        if (payloads.firstOrNull() == 0) {
            // Only the first payload is checked, and any other first value changes nothing in this
            // method.
            binding.ivSel.setImageResource(
                if (data.isSelected) R.drawable.svg_ic_checked else R.drawable.svg_ic_check_normal
            )
        }
    }

    fun bindItem(
        binding: AdapterWalletVerifyRegenerateBinding,
        data: SelectableBindItem
    ) {
        // Header rows ignore info, so every header gets the same Google title and icon.
        if (data.isHeader) {
            bindHeader(binding)
        } else {
            // A non-header row with null info returns without touching the views.
            val info = data.info ?: return
            if (info.isGoogleBind) {
                bindGoogleItem(binding, info, data.isSelected)
            } else {
                bindAppleItem(binding, info, data.isSelected)
            }
        }
    }

    override fun onBindHolder(binding: AdapterWalletVerifyRegenerateBinding, data: SelectableBindItem) {
        bindItem(binding, data)
    }

    fun bindHeader(binding: AdapterWalletVerifyRegenerateBinding) {
        val title = mContext.getString(R.string.pulse_passkey_google_account)
        binding.tvAccountTitle.text = StringUtil.getFormattedString(
            R.string.pulse_passkey_recovery_with_account,
            title
        )
        // The header shows the bind layout and hides the account line and the status row that
        // account rows use.
        binding.layoutBind.visibility = View.VISIBLE
        binding.tvBindAccount.visibility = View.GONE
        binding.ivAccount.setImageResource(R.drawable.svg_ic_google)
        binding.layoutStatus.visibility = View.GONE
    }


    /**
     * The index comes from getIndexOfData for this same instance, and payload 0 sends the update
     * to onBindDefViewHolder.
     */
    fun refreshSelection(item: SelectableBindItem) {
        val index = getIndexOfData(item)
        notifyItemChanged(index, 0)
    }

    fun bindGoogleItem(
        binding: AdapterWalletVerifyRegenerateBinding,
        info: WalletBindInfo,
        isSelected: Boolean
    ) {
        binding.layoutBind.visibility = View.GONE

        // 状态行
        bindStatus(binding, info, isSelected)

        // 账户行
        binding.ivAccount.setImageResource(R.drawable.svg_ic_google)
        binding.tvAccountTitle.text = mContext.getString(R.string.pulse_passkey_google_account)
        // The account line text is set only once the account is bound. The email is masked by
        // NumberFormatter.maskEmail with 5, and a null email leaves only the label followed by ":
        // ".
        if (info.isBindSuccess) {
            binding.tvBindAccount.text = String.format(
                "%s: %s",
                mContext.getString(R.string.pulse_passkey_google_account),
                info.jwtEmail?.let { NumberFormatter.maskEmail(it, 5) }.orEmpty()
            )
        }
    }

    fun bindAppleItem(
        binding: AdapterWalletVerifyRegenerateBinding,
        info: WalletBindInfo,
        isSelected: Boolean
    ) {
        binding.layoutBind.visibility = View.GONE

        // 状态行
        bindStatus(binding, info, isSelected)

        // 账户行
        binding.ivAccount.setImageResource(R.drawable.svg_ic_logo_iphone)
        binding.tvAccountTitle.text = mContext.getString(R.string.pulse_passkey_apple_id)
        // Works like the Google branch, but uses the Apple ID label and the iPhone logo.
        if (info.isBindSuccess) {
            binding.tvBindAccount.text = String.format(
                "%s: %s",
                mContext.getString(R.string.pulse_passkey_apple_id),
                info.jwtEmail?.let { NumberFormatter.maskEmail(it, 5) }.orEmpty()
            )
        }
    }

    fun bindStatus(
        binding: AdapterWalletVerifyRegenerateBinding,
        info: WalletBindInfo,
        isSelected: Boolean
    ) {
        // The local holds isBinding. While binding, the binding button shows and the check icon
        // and account line are hidden; otherwise the check icon shows the current selection.
        val bindSuccess = info.isBinding
        binding.layoutStatus.visibility = View.VISIBLE
        binding.btnBinding.setVisibleIf { bindSuccess }
        binding.ivSel.setVisibleIf { !bindSuccess }
        binding.tvBindAccount.setVisibleIf { !bindSuccess }

        if (!bindSuccess) {
            binding.ivSel.setImageResource(
                if (isSelected) R.drawable.svg_ic_checked else R.drawable.svg_ic_check_normal
            )
        }
    }
}
