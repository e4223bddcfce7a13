/*
 * Shows a read-only breakdown of a swap's costs: one line per gas cost, an optional routing fee
 * and the platform fee. Each gas and platform amount shows its value amount rounded down to 2
 * decimals with its sign when that converts to a decimal; otherwise it falls back to the token
 * quantity at 8 decimals followed by the token symbol, wrapped in parentheses.
 */
package app.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.pulse.databinding.DialogSwapFeeDetailBinding
import com.selnenor.pulse.ui.social.wallet.bean.SwapCostBean
import app.ui.dialog.BaseViewBindingDialog
import app.wallet.model.amountToDecimal
import numeric.NumberUtils
import app.util.NumberFormatter

class SwapFeeDetailDialog(
    context: Context,
    private val mSwapCost: SwapCostBean,
    private val hideRouting: Boolean
) : BaseViewBindingDialog<DialogSwapFeeDetailBinding>(context) {

    override fun createBinding(): DialogSwapFeeDetailBinding {
        return DialogSwapFeeDetailBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View) {
        bindGasFees()
        // With hideRouting true the routing layout's visibility is left as the layout declares it.
        if (hideRouting.not()) {
            bindRoutingFee()
        }
        bindPlatformFee()
        binding.confirmTv.setOnClickListener(::onCloseClicked)
    }

    private fun bindRoutingFee() {
        binding.layoutRoutingFee.visibility = View.VISIBLE
        // A missing value amount, or one that does not convert, leaves the text empty, with no
        // fallback to the quantity.
        binding.routingFeeTv.text = mSwapCost.totalRouteVsAmount?.let {
            it.amountToDecimal()?.let { amount ->
                NumberFormatter.formatDecimalDown(
                    amount,
                    2,
                    it.sign
                )
            }
        }.orEmpty()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun bindGasFees() {
        val builder = StringBuilder()
        // Lines are joined by newlines with none before the first, so an empty list leaves the
        // text empty.
        mSwapCost.gasCosts.forEachIndexed { index, gasCost ->
            if (index != 0) {
                builder.append("\n")
            }
            // Each line uses the value amount when present and convertible, else the quantity and
            // symbol in parentheses.
            builder.append(gasCost.vsAmount?.let { amount ->
                amount.amountToDecimal()?.let { decimal ->
                    NumberFormatter.formatDecimalDown(
                        decimal,
                        2,
                        gasCost.vsAmount?.sign.orEmpty()
                    )
                }
            } ?: (("(" + NumberFormatter.formatFixedSigned(
                NumberUtils.toDouble(gasCost.quantity),
                8
            ) + " " +
                    gasCost.token?.symbol + ")")))
        }
        binding.gasFeeTv.text = builder.toString()
    }

    private fun bindPlatformFee() {
        // Same rule as each gas line, applied to the single platform fee.
        binding.platformFeeTv.text = mSwapCost.platformFee.vsAmount?.let { amount ->
            amount.amountToDecimal()?.let { decimal ->
                NumberFormatter.formatDecimalDown(
                    decimal,
                    2,
                    mSwapCost.platformFee.vsAmount?.sign.orEmpty()
                )
            }
        } ?: (("(" + NumberFormatter.formatFixedSigned(
            NumberUtils.toDouble(mSwapCost.platformFee.quantity),
            8
        ) + " " +
                mSwapCost.platformFee.token?.symbol + ")"))
    }
}
