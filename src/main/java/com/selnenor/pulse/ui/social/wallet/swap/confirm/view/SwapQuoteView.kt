/*
 * Shows the details of one swap quote: rate, provider or route, slippage, fees, minimum received
 * and networks. bindQuote stores the quote and rebuilds every row from it, and each row shows the
 * placeholder text when the quote is null. The from and to token infos are rebuilt from the quote
 * on every read, so they always follow the last bound quote. Two click toggles, reversed and
 * expanded, change only the rate text and which rows are visible. Both toggles keep their values
 * across later bindQuote calls.
 */
package com.selnenor.pulse.ui.social.wallet.swap.confirm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwapConfirmQuoteBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapItemRouteView
import app.wallet.confirm.ConfirmTokenInfo
import app.wallet.confirm.fromTokenBean
import app.wallet.confirm.getChainDisplayName
import app.wallet.confirm.isSameChain
import app.wallet.dialog.SwapFeeDetailDialog
import ext.visibleIf
import app.wallet.model.amountToDecimal
import numeric.NumberUtils
import numeric.clickWithTrigger
import app.util.NumberFormatter
import app.util.formatCharSequence

class SwapQuoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSwapConfirmQuoteBinding =
        LayoutSwapConfirmQuoteBinding.inflate(LayoutInflater.from(context), this)

    private val placeholder = context.getString(R.string.default_place_txt)

    /**
     * Starts false, but init does not call updateMoreLess, so the detail rows keep their layout
     * visibility until the first toggle.
     */
    private var expanded: Boolean = false

    var onRefresh: () -> Unit = {}

    init {
        orientation = VERTICAL
        bindClickListeners()
    }

    private var quote: SwapQuoteBean? = null
    private var reversed: Boolean = false

    /**
     * Each access converts the quote's token again and returns null while no quote or token is
     * bound.
     */
    private val mFromItem: ConfirmTokenInfo?
        get() = quote?.fromToken?.let { fromTokenBean(it) }

    private val mToItem: ConfirmTokenInfo?
        get() = quote?.toToken?.let { fromTokenBean(it) }

    /**
     * The quote must be stored before the updates run because every update method reads the field
     * and not the argument.
     */
    fun bindQuote(quote: SwapQuoteBean?) {
        this.quote = quote
        updateTotalFee()
        updateMinReceived()
        updateRate()
        updateProvider()
        updateSlippage()
        updateFeeRows()
        updateNetwork()
    }

    /**
     * Reversed shows the inverse rate with the symbols swapped. Example: swapRate "2.5" reads 1 A
     * ≈ 2.5 B, and reversed reads 1 B ≈ 1/2.5 = 0.4 A, each formatted to 6 digits.
     */
    fun updateRate() {
        binding.rateValueTv.text = quote?.let {
            if (reversed) {
                "1 ${mToItem?.symbol} ≈ ${
                    NumberFormatter.formatFixedSigned(
                        NumberUtils.divide(
                            1.0,
                            NumberUtils.parseDouble(it.swapRate)
                        ), 6
                    )
                } ${mFromItem?.symbol}"
            } else {
                "1 ${mFromItem?.symbol} ≈ ${NumberFormatter.formatFixedSigned(NumberUtils.parseDouble(it.swapRate), 6)} ${mToItem?.symbol}"
            }
        } ?: placeholder
    }

    fun updateProvider() {
        val quote = quote
        // Same-chain swaps show one provider row; cross-chain swaps show the route row and its tip
        // instead.
        if (isSameChain(mFromItem, mToItem)) {
            binding.layoutProvider.visibility = VISIBLE
            binding.layoutRoute.visibility = GONE
            binding.tvRoutesTips.visibility = GONE
            if (quote == null) {
                binding.layoutProvider.setNameAndIcon(placeholder, "")
            } else {
                binding.layoutProvider.setNameAndIcon(quote.provider.name, quote.provider.iconUrl)
            }
        } else {
            binding.layoutProvider.visibility = GONE
            binding.layoutRoute.visibility = VISIBLE
            // Only the first step is shown, plus the last when there are two or more. Example:
            // steps A, B, C show A and C, and B is not listed.
            binding.layoutRoute.bindItems(
                quote?.steps?.firstOrNull()?.let { SwapItemRouteView.Item(it.toolDetail.name, it.toolDetail.iconUrl) },
                quote?.steps?.takeIf { it.size > 1 }
                    ?.lastOrNull()?.let { SwapItemRouteView.Item(it.toolDetail.name, it.toolDetail.iconUrl) }
            )
            // With no quote or no steps, the tip shows red text; with two or more steps, it shows
            // gold text; with exactly one step, it is hidden.
            if (quote == null || quote.steps.isEmpty()) {
                binding.tvRoutesTips.visibility = VISIBLE
                binding.tvRoutesTips.text = context.getString(R.string.pulse_swap_no_available_router)
                binding.tvRoutesTips.setTextColor(context.getColor(R.color.pulse_red))
            } else {
                if (quote.steps.size > 1) {
                    binding.tvRoutesTips.visibility = VISIBLE
                    binding.tvRoutesTips.text = context.getString(R.string.pulse_swap_route_contains_two_transactions)
                    binding.tvRoutesTips.setTextColor(context.getColor(R.color.pulse_gold1))
                } else {
                    binding.tvRoutesTips.visibility = GONE
                }
            }
        }
    }

    fun updateSlippage() {
        binding.layoutSlip.setNameAndShowLogo(
            quote?.let { "${NumberUtils.setScale(NumberUtils.multiply(NumberUtils.parseDouble(it.slippage), 100.0), 1)}%" }
                ?: placeholder
        )
    }

    fun updateTotalFee() {
        binding.layoutTotalFee.setNameAndShowLogo(
            quote?.let {
                // Rounded down to 2 decimals; "--" replaces the sign when totalFeeVsAmount is
                // null.
                NumberFormatter.formatDecimalDown(
                    it.swapCost.totalFeeVsAmount.amountToDecimal(),
                    2,
                    it.swapCost.totalFeeVsAmount?.sign ?: "--"
                )
            } ?: placeholder
        )
    }

    fun updateMinReceived() {
        binding.layoutMinReceived.setNameAndShowLogo(
            quote?.let { NumberFormatter.formatFixedSigned(NumberUtils.parseDouble(it.toAmountMin), 6) + " ${mToItem?.symbol}" }
                ?: placeholder
        )
    }

    /**
     * The source chain is always shown. A second chain appears only for cross-chain swaps, and a
     * chain missing from the config map gets a null icon.
     */
    fun updateNetwork() {
        binding.layoutNetwork.bindItems(
            SwapItemRouteView.Item(
                mFromItem?.getChainDisplayName() ?: placeholder,
                PulseWalletManager.getChainConfigs()[mFromItem?.chainNameEnum]?.iconUrl
            ),
            if (isSameChain(mFromItem, mToItem)) {
                null
            } else {
                SwapItemRouteView.Item(
                    mToItem?.getChainDisplayName() ?: placeholder,
                    PulseWalletManager.getChainConfigs()[mToItem?.chainNameEnum]?.iconUrl
                )
            }
        )
    }

    fun updateFeeRows() {
        val quote = quote
        // Network and route fees are prefixed with their sign and rounded down to 2 decimals, and
        // each falls back to the placeholder when its amount is null.
        binding.layoutEstNetworkFee
            .setNameAndShowLogo(quote?.swapCost?.totalGasVsAmount?.let {
                "${it.sign}${
                    NumberFormatter.formatDecimalDown(
                        it.amountToDecimal(),
                        2
                    )
                }"
            } ?: placeholder)
        binding.layoutEstRouteFee
            .setNameAndShowLogo(quote?.swapCost?.totalRouteVsAmount?.let {
                "${it.sign}${
                    NumberFormatter.formatDecimalDown(
                        it.amountToDecimal(),
                        2
                    )
                }"
            } ?: placeholder)
        binding.layoutPlatformFee.setNameAndShowLogo(if (quote == null) {
            placeholder
        } else {
            val quantity = NumberUtils.parseDouble(quote.swapCost.platformFee.quantity)
            // A zero or negative quantity gives a fixed zero in both token and currency; otherwise
            // the quantity is shown to 6 digits with the fiat value in brackets.
            if (quantity <= 0) {
                "0 ${mFromItem?.symbol}(${PulseSettingManager.getCurrencySign()}0.00)"
            } else {
                "${NumberFormatter.formatFixedSigned(quantity, 6)} ${mFromItem?.symbol}(${
                    quote.swapCost.platformFee.vsAmount?.amount?.let {
                        it.formatCharSequence(
                            2,
                            quote.swapCost.platformFee.vsAmount?.sign ?: ""
                        )
                    } ?: placeholder
                })"
            }
        })
    }

    /**
     * Only these six rows follow expanded; total fee, minimum received, provider and route stay as
     * they are.
     */
    fun updateMoreLess() {
        if (expanded) {
            binding.moreLessTv.text = StringUtil.getFormattedString(R.string.pulse_swap_show_less)
            binding.lessMoreIv.setImageResource(R.drawable.svg_pulse_arrow_up)
        } else {
            binding.moreLessTv.text = StringUtil.getFormattedString(R.string.pulse_swap_show_more)
            binding.lessMoreIv.setImageResource(R.drawable.svg_pulse_arrow_down)
        }

        binding.layoutRate.visibleIf { expanded }
        binding.layoutSlip.visibleIf { expanded }
        binding.layoutEstNetworkFee.visibleIf { expanded }
        binding.layoutEstRouteFee.visibleIf { expanded }
        binding.layoutPlatformFee.visibleIf { expanded }
        binding.layoutNetwork.visibleIf { expanded }
    }

    fun bindClickListeners() {
        binding.layoutTotalFee.applyToName {
            // 给 TextView 加下划线。
            paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        }
        // The fee dialog opens only when a quote is bound and gets the same-chain flag from the
        // current tokens.
        binding.layoutTotalFee.onRightClick = {
            quote?.let {
                SwapFeeDetailDialog(
                    context,
                    it.swapCost,
                    isSameChain(mFromItem, mToItem)
                ).show()
            }
        }

        // The switch icon and the rate text both flip reversed, so either one toggles the rate
        // direction.
        binding.rateSwitchIv.clickWithTrigger {
            reversed = !reversed
            updateRate()
        }

        binding.rateValueTv.clickWithTrigger {
            reversed = !reversed
            updateRate()
        }

        // Each tap flips expanded and then reapplies the label, arrow and row visibility.
        binding.moreLessLayout.clickWithTrigger {
            expanded = !expanded
            updateMoreLess()
        }
    }
}
