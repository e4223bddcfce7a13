/*
 * Renders the bind-status list, where each BindItemInfo becomes a bind button, a disabled binding
 * button, or, once bound, an account label with a nested list of chain icons. bindItem picks the
 * state, and applyVisibility sets all three row sections at once so that each state shows only its
 * own parts. The nested WalletBindChainAdapter is created once per inflated row and is reused
 * whenever that row is bound again.
 */
package app.wallet.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ext.setVisibleIf
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterWalletBindInfoBinding
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo

class WalletBindInfoAdapter(context: Context) : ViewBindingAdapter<AdapterWalletBindInfoBinding, BindItemInfo>(context) {
    fun bindItem(
        binding: AdapterWalletBindInfoBinding,
        data: BindItemInfo
    ) {
        // Action rows carry no info, so only the enabled button is shown and the account label is
        // not touched.
        if (data.isBindAction) {
            applyVisibility(binding, bindButtonVisible = true)
            binding.btnBind.isEnabled = true
            binding.btnBind.text = mContext.getString(R.string.pulse_passkey_bind)
        } else {
            val info = data.info
            if (info != null) {
                // isBinding is checked before isBindSuccess, so a row with both flags set shows
                // the disabled in-progress button.
                if (info.isBinding) {
                    applyVisibility(binding, bindButtonVisible = true)
                    bindAccountLabel(binding, info)
                    binding.btnBind.isEnabled = false
                    binding.btnBind.text = mContext.getString(R.string.pulse_passkey_binding)
                } else if (info.isBindSuccess) {
                    // Bound rows hide the button and give the details to the nested adapter, and a
                    // null list is sent as an empty one.
                    applyVisibility(binding, chainRowVisible = true, statusRowVisible = true)
                    bindAccountLabel(binding, info)
                    (binding.chainRecyclerView.adapter as? WalletBindChainAdapter)?.setData(
                        info.walletBindDetails.orEmpty()
                    )
                }
            }
        }
    }

    override fun onBindHolder(binding: AdapterWalletBindInfoBinding, data: BindItemInfo) {
        bindItem(binding, data)
    }

    override fun onCreateViewBinding(parent: ViewGroup): AdapterWalletBindInfoBinding {
        val binding = AdapterWalletBindInfoBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        // The decoration and adapter are set here once per view, so later binds only replace the
        // chain data through the cast in bindItem.
        binding.chainRecyclerView.apply {
            addItemDecoration(SpacingItemDecoration2(mContext, 4))
            adapter = WalletBindChainAdapter(mContext)
        }
        return binding
    }

    fun bindAccountLabel(binding: AdapterWalletBindInfoBinding, info: WalletBindInfo) {
        if (info.isGoogleBind) {
            binding.ivAccount.setImageResource(R.drawable.svg_ic_google)
            binding.tvAccount.text = mContext.getString(R.string.pulse_passkey_google_account)
        } else {
            binding.ivAccount.setImageResource(R.drawable.svg_ic_logo_iphone)
            binding.tvAccount.text = mContext.getString(R.string.pulse_passkey_apple_id)
        }
    }

    /**
     * Every flag defaults to false, so callers name only the sections to show and the others are
     * set not visible.
     */
    fun applyVisibility(
        binding: AdapterWalletBindInfoBinding,
        bindButtonVisible: Boolean = false,
        chainRowVisible: Boolean = false,
        statusRowVisible: Boolean = false,
    ) {
        binding.btnBind.setVisibleIf { bindButtonVisible }
        binding.layoutChainBind.setVisibleIf { chainRowVisible }
        binding.layoutStatusBind.setVisibleIf { statusRowVisible }
    }
}
