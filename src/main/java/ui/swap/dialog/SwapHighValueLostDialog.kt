/*
 * Shows a confirmation dialog summarising a SwapQuoteBean: amount sent, first gas cost, minimum
 * received, price impact as a percentage and route fee. Cancel only dismisses, Continue runs the
 * onContinue callback before dismissing, and the hideRouteFee flag given at construction hides the
 * route fee row.
 */
package ui.swap.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogSwapHighValueLostTipsBinding
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import formatting.formatDecimal
import formatting.formatDecimalDown
import numeric.NumberUtils
import numeric.clicks
import viewext.setVisibleIf
import app.wallet.model.amountToDecimal

class SwapHighValueLostDialog(
    context: Context,
    private val hideRouteFee: Boolean,
    private val quoteBean: SwapQuoteBean,
    private val onContinue: () -> Unit,
) : BaseViewBindingDialog<DialogSwapHighValueLostTipsBinding>(context) {

    override fun createBinding(): DialogSwapHighValueLostTipsBinding {
        return DialogSwapHighValueLostTipsBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View) {
        binding.btnCancel.clicks {
            dismiss()
        }

        binding.btnContinue.clicks {
            // The callback fires before dismiss, so it runs while the dialog is still showing.
            onContinue()
            dismiss()
        }

        binding.layoutRouteFee.let {
            it.setVisibleIf { !hideRouteFee }
        }

        // A null fromVsAmount leaves both the sign and the amount empty, which gives blank text
        // rather than a placeholder.
        binding.tvSending.text = String.format(
            "%s%s",
            quoteBean.fromVsAmount?.sign ?: "",
            quoteBean.fromVsAmount?.amountToDecimal()?.formatDecimalDown(2) ?: ""
        )

        // Only the first gas cost is shown. An empty list or a null vsAmount falls back to the
        // default placeholder string.
        binding.tvNetworkCost.text = quoteBean.swapCost.gasCosts.firstOrNull()?.let { gas ->
            gas.vsAmount?.let { vsAmount ->
                vsAmount.amountToDecimal().formatDecimalDown(
                    2,
                    positivePrefix = vsAmount.sign
                )
            }
        } ?: context.getString(R.string.default_place_txt)

        binding.tvMinReceive.text =
            quoteBean.toVsAmount?.amountToDecimal()?.formatDecimal(2, positivePrefix = quoteBean.toVsAmount.sign) ?: ""

        // priceImpact is treated as a fraction: 0.0345 becomes 3.45 after multiplying by 100 and
        // scaling to two places, and is shown as "3.45%". The doubled %% writes a literal percent
        // sign.
        binding.tvValueLoss.text = String.format(
            "%s%%",
            NumberUtils.toDouble(quoteBean.priceImpact).let { NumberUtils.multiply(it, 100.0).let { res -> NumberUtils.scale(res, 2) } }
                .let { res -> NumberUtils.toPlainString(res) }
        )

        // This text is set even when the route fee row is hidden.
        binding.tvRouteFee.text =
            quoteBean.swapCost.totalRouteVsAmount?.amountToDecimal()?.formatDecimalDown(2, positivePrefix = quoteBean.swapCost.totalRouteVsAmount.sign) ?: ""

    }
}
