/*
 * Draws one swap step row: from and to token symbols, signed coin and fiat amounts, token and
 * chain icons, and an optional step title with a status view. The row's data.transferResultBean is
 * the head record that holds the chain of steps, and swapBodyItem's record is the step drawn here.
 * bindBody calls bindStepStatus before filling amounts, because the amount logic reads the
 * titleLayout visibility that bindStepStatus sets and the status view's waiting state. What is
 * shown depends on the step's state: pre-init steps show placeholders, successful steps show both
 * sides, and other steps show only the outgoing side.
 */
package app.nortevex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ext.TextUtils2
import app.ext.ViewUtils2
import app.util.NumberFormatter
import app.wallet.model.SwapWrapUIData
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterNorteVexDetailBodyBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import numeric.NumberUtils
import delegate.BaseBindingDelegate

class NorteVexBodyDelegate : BaseBindingDelegate() {
    override fun getItemViewType(): Int {
        // Must equal the viewType that NorteVexAdapter reads from SwapWrapUIData for body rows.
        return 2
    }

    override fun bindData(binding: ViewBinding?, data: Any?) {
        // These casts throw ClassCastException if the adapter sends a binding or item of another
        // type.
        binding as AdapterNorteVexDetailBodyBinding
        data as SwapWrapUIData
        bindBody(binding, data)
    }

    override fun createViewBinding(parent: ViewGroup): AdapterNorteVexDetailBodyBinding {
        val adapterNorteVexDetailBodyBinding =
            AdapterNorteVexDetailBodyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The success colour is set once when the view is created, not on every bind.
        adapterNorteVexDetailBodyBinding.swapStatusView.setSuccessColor(context.getColor(R.color.pulse_green1))
        return adapterNorteVexDetailBodyBinding
    }

    fun bindBody(binding: AdapterNorteVexDetailBodyBinding, data: SwapWrapUIData) {
        // With no step record, the method returns before any view, including the icons, is
        // changed.
        val transferResultBean: TransferResultBean = data.swapBodyItem?.transferResultBean ?: return
        bindStepStatus(binding, data)
        val fromToken = transferResultBean.fromToken
        binding.tvFromTokenSymbol.text = fromToken?.symbol?.let { TextUtils2.capitalizeFirst(it) }
        val toToken = transferResultBean.toToken
        binding.tvToTokenSymbol.text = toToken?.symbol?.let { TextUtils2.capitalizeFirst(it) }
        // Decimals fall back to 18 when the token, its decimals, or an integer parse is missing.
        // For example, "6" gives 6 and "abc" gives 18; the to side applies the same fallback
        // inline.
        var decimals = 18
        val fromDecimals = fromToken?.decimals?.toIntOrNull() ?: decimals
        decimals = fromDecimals
        if (transferResultBean.isPreInit) {
            // For a step that has not started, the outgoing amount is shown only when the step
            // title is visible and the status view reports it is waiting to swap. Otherwise both
            // sides show placeholders.
            if (ViewUtils2.isVisible(binding.titleLayout) && binding.swapStatusView.isWaitingToSwap) {
                binding.fromCoinValueTv.text = String.format(
                    "-%s %s",
                    NumberFormatter.formatFixedSigned(NumberUtils.parseDouble(transferResultBean.initiatorQuantity), decimals),
                    fromToken?.symbol
                )
                binding.fromFiatValueTv.text = NumberFormatter.formatFixedSigned(
                    NumberUtils.parseDouble(transferResultBean.initiatorVsAmt), 2,
                    PulseSettingManager.getCurrencySign()
                )
            } else {
                binding.fromCoinValueTv.text = context.getString(R.string.default_place_txt)
                binding.fromFiatValueTv.text = String.format(
                    "%s--",
                    PulseSettingManager.getCurrencySign()
                )
            }
            binding.toCoinValueTv.text = context.getString(R.string.default_place_txt)
            binding.toCoinValueTv.setTextColor(binding.root.context.getColor(R.color.pulse_text1))
            // The fiat placeholder is the currency sign followed by "--".
            binding.toFiatValueTv.text = String.format(
                "%s--",
                PulseSettingManager.getCurrencySign()
            )
        } else {
            // A finished, successful step shows the negative outgoing amount and the positive
            // incoming amount, each with its fiat value to 2 decimals.
            if (transferResultBean.isSuccess) {
                binding.fromCoinValueTv.text = String.format(
                    "-%s %s",
                    NumberFormatter.formatFixedSigned(
                        NumberUtils.parseDouble(
                            transferResultBean.initiatorQuantity
                        ), decimals
                    ), fromToken?.symbol
                )
                binding.fromFiatValueTv.text = NumberFormatter.formatFixedSigned(
                    NumberUtils.parseDouble(transferResultBean.initiatorVsAmt), 2,
                    PulseSettingManager.getCurrencySign()
                )
                binding.toCoinValueTv.text = String.format(
                    "+%s %s",
                    NumberFormatter.formatFixedSigned(
                        NumberUtils.parseDouble(
                            transferResultBean.receiverQuantity
                        ), toToken?.decimals?.toIntOrNull() ?: 18
                    ), toToken?.symbol
                )
                binding.toFiatValueTv.text = NumberFormatter.formatFixedSigned(
                    NumberUtils.parseDouble(transferResultBean.receiverVsAmt), 2,
                    PulseSettingManager.getCurrencySign()
                )
                val relationRecord: TransferResultBean? = transferResultBean.relationRecord
                // The received amount is green when there is no related record or the related
                // record failed; otherwise it uses the normal text colour.
                if (relationRecord == null || relationRecord.isFail) {
                    binding.toCoinValueTv.setTextColor(context.getColor(R.color.pulse_green1))
                } else {
                    binding.toCoinValueTv.setTextColor(context.getColor(R.color.pulse_text1))
                }
            } else {
                // A step that is neither pre-init nor successful shows only what was sent; the
                // received side stays as placeholders.
                binding.fromCoinValueTv.text = String.format(
                    "-%s %s",
                    NumberFormatter.formatFixedSigned(
                        NumberUtils.parseDouble(transferResultBean.initiatorQuantity),
                        decimals
                    ), fromToken?.symbol
                )
                binding.fromFiatValueTv.text = NumberFormatter.formatFixedSigned(
                    NumberUtils.parseDouble(transferResultBean.initiatorVsAmt), 2,
                    PulseSettingManager.getCurrencySign()
                )
                binding.toCoinValueTv.text =
                    context.getString(R.string.default_place_txt)
                binding.toCoinValueTv.setTextColor(binding.root.context.getColor(R.color.pulse_text1))
                binding.toFiatValueTv.text =
                    String.format(
                        "%s--",
                        PulseSettingManager.getCurrencySign()
                    )
            }
        }
        // Icons load after every branch. A token with no chainNameEnum passes an empty string to
        // getChainIconUrl.
        GlideImageLoader.load2(
            context,
            binding.ivSwapFrom,
            TextUtils2.orElse(fromToken?.logo, fromToken?.thumbnail)
        )
        GlideImageLoader.loadWithOptions(
            binding.ivSwapChainFrom,
            PulseWalletManager.getChainIconUrl(
                fromToken?.chainNameEnum ?: ""
            )
        )
        GlideImageLoader.load2(
            context,
            binding.ivSwapTo,
            TextUtils2.orElse(toToken?.logo, toToken?.thumbnail)
        )
        GlideImageLoader.loadWithOptions(
            binding.ivSwapChainTo,
            PulseWalletManager.getChainIconUrl(toToken?.chainNameEnum ?: "")
        )
    }

    /**
     * Sets the step title and status code. The codes used are 4 for success, 5 for fail, 6 for
     * partial success, 3, 0 or 2 for a pending step after the first (depending on the previous
     * step), and 1 otherwise.
     */
    private fun bindStepStatus(binding: AdapterNorteVexDetailBodyBinding, data: SwapWrapUIData) {
        val headRecord = data.transferResultBean
        if (headRecord == null) {
            return
        }
        // A head record with no related record is a single-step swap, so the step title is hidden.
        if (headRecord.relationRecord == null) {
            binding.titleLayout.visibility = View.GONE
            return
        }
        val record = data.swapBodyItem?.transferResultBean ?: return
        binding.titleLayout.visibility = View.VISIBLE
        // The title shows the index plus one, so index 0 reads as step 1.
        val index = headRecord.indexOfStep(record)
        binding.tvTransaction.text = StringUtil.getFormattedString(
            R.string.pulse_swap_transaction_title,
            index + 1
        )
        // Index 0, and any negative index, takes the first-step branch; pending steps there always
        // get 1, because there is no previous step to check.
        if (index <= 0) {
            binding.swapStatusView.setStatus(
                if (record.isSuccess) 4
                else if (record.isFail) 5
                else 1
            )
        } else {
            binding.titleLayout.visibility = View.VISIBLE
            // A later pre-init step takes its code from the step before it. For example, at index
            // 2, if step 1 succeeded the code is 3, if it failed the code is 0, and if it is
            // missing or still pending the code is 2.
            binding.swapStatusView.setStatus(
                if (record.isSuccess) 4
                else if (record.isFail) (if (record.isPartialSuccess) 6 else 5)
                else if (record.isPreInit) {
                    // 前一步的结果决定当前待执行步骤的状态
                    val preRecord = headRecord.getStepByIndex(index - 1)
                    if (preRecord != null && preRecord.isSuccess) 3
                    else if (preRecord != null && preRecord.isFail) 0
                    else 2
                } else 1
            )
        }
    }
}
