/*
 * Shows a tip dialog, once per user, saying that a point amount can pay gas fees, with icons for
 * the chains that support it. The companion's showIfNeeded reads the point-pay info and turns its
 * chain ids into ChainConfig entries. Only when both an amount and at least one chain are present
 * does it set a per-user preference flag and queue the dialog. bindViews builds the highlighted
 * description and gives the chain list to ChainSelectAdapter, which draws one icon per chain.
 */
package app.gasfee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ext.ActivityUtils
import app.ext.TextUtils2
import app.ui.dialog.BaseViewBindingDialog
import app.user.UserManager
import app.util2.PrefsUtils
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterWalletBindChainBinding
import com.selnenor.pulse.databinding.DialogGasFeePulsePointTipsBinding
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import numeric.ViewClickBinder

class GasFeePulsePointDialog(
    context: Context,
    private val point: String,
    private val supportChains: List<ChainConfig>
) : BaseViewBindingDialog<DialogGasFeePulsePointTipsBinding>(context) {

    /**
     * Built together with the dialog, but it only gets its data (supportChains) when bindViews
     * runs.
     */
    private val chainAdapter: ChainSelectAdapter = ChainSelectAdapter(context)

    companion object PointTipsHelper {
        /**
         * 配置了积分支付数量和支持的链时，每个用户只弹窗提示一次
         */
        fun showIfNeeded(context: Context) {
            val point: String? = PulseWalletManager.getPointPayInfo().amount
            val supportChains: List<ChainConfig>? =
                PulseWalletManager.getPointPayInfo().supportChains?.mapNotNull {
                    PulseWalletManager.getChainConfigs()[it]
                }
            if (!point.isNullOrEmpty() && supportChains != null && supportChains.isNotEmpty()) {
                // The key includes the user id, so each account on the device has its own shown
                // flag.
                val key = "key_pulse_point_pay_shown_" + UserManager.userId
                if (PrefsUtils.getBoolean2(key, false)) {
                    return
                }
                // The flag is saved before the dialog is scheduled, so any later call for the same
                // user returns at the check above.
                PrefsUtils.putBoolean2(key, true)
                ActivityUtils.runWhenAttached(context) {
                    // point and supportChains are smart-cast to non-null here because of the
                    // checks above.
                    GasFeePulsePointDialog(context, point, supportChains).show()
                }
            }
        }

    }

    override fun createBinding(): DialogGasFeePulsePointTipsBinding {
        return DialogGasFeePulsePointTipsBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(root: View?) {
        ViewClickBinder.onClick(binding.tvTry) {
            dismiss()
        }
        // The !! throws if the formatted string comes back null.
        val content =
            StringUtil.getFormattedString(R.string.pulse_pay_gas_desc, "$point PULSE")!!
        // The text that is coloured must be exactly the text inserted into the description. For
        // example, point "10" inserts "10 PULSE", and then that same substring is recoloured.
        val span = TextUtils2.setForegroundColorForText(
            TextUtils2.toSpannable(content),
            "$point PULSE",
            context.getColor(R.color.pulse_text1)
        )
        binding.tvContent.text = span

        binding.chainRecyclerView.addItemDecoration(SpacingItemDecoration2(context, 4))
        binding.chainRecyclerView.adapter =
            chainAdapter.apply { data = supportChains }
    }

    /**
     * The item type is Any?, so onBindHolder casts each item; anything that is not a ChainConfig
     * throws ClassCastException.
     */
    class ChainSelectAdapter(private val context: Context) : ViewBindingAdapter<ViewBinding, Any?>(context) {
        override fun onCreateViewBinding(parent: ViewGroup): AdapterWalletBindChainBinding {
            return AdapterWalletBindChainBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        override fun onBindHolder(binding: ViewBinding, data: Any?) {
            bindChain(
                binding as AdapterWalletBindChainBinding,
                data as ChainConfig
            )
        }

        fun bindChain(binding: AdapterWalletBindChainBinding, data: ChainConfig) {
            // Glide loads into binding.root, so the row layout's root must itself be the
            // ImageView; the placeholder shows until the icon arrives.
            Glide.with(binding.root).load(data.iconUrl)
                .placeholder(R.drawable.ic_default_avtar)
                .into(binding.root);
        }
    }
}
