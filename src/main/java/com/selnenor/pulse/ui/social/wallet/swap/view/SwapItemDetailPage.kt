/*
 * Shows the details of one swap quote as rows in a vertical list, and hands row taps to callbacks
 * that the owner supplies. setQuote is the main entry point: it stores the quote, stops the
 * refresh spin, fills the minimum-received, slippage and total-fee rows, and then runs the update
 * methods for the rate, routes, swap type, price impact and fees. Those methods read this.quote
 * and the assigned viewModel, so viewModel must be set before any of them is called. The expanded
 * flag decides whether the secondary rows are visible, and inverseRate decides which way round the
 * rate is written.
 */
package com.selnenor.pulse.ui.social.wallet.swap.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwapItemDetailPageBinding
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.dialog.ImageDialog
import app.ext.setVisibleIf
import formatting.formatCharSequenceUp
import formatting.formatDecimalDown
import formatting.formatFixedSigned
import formatting.formatRounded
import app.wallet.model.amountToDecimal
import app.wallet.model.getBalanceChainName
import numeric.CollectionUtils
import numeric.NumberUtils
import numeric.bindClick
import app.swap.preview.SwapViewModel
import app.wallet.dialog.SwapFeeDetailDialog

class SwapItemDetailPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Page opened by the see-details button of the gas-refund dialog.
         */
        private const val TERMS_URL = "https://docs.example/swap/gas-refund"
    }

    /**
     * Passing this as the parent attaches the inflated rows directly to this LinearLayout.
     */
    private val binding: LayoutSwapItemDetailPageBinding =
        LayoutSwapItemDetailPageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must be assigned before setQuote, any update method or toggleDetails runs, or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SwapViewModel

    /**
     * The currency sign is read once, at construction, so a later settings change shows only in a
     * new instance.
     */
    private val fiatUnit = PulseSettingManager.getCurrencySign()
    /**
     * Shown in any row whose data is missing.
     */
    private val placeholderText = context.getString(R.string.default_place_txt)

    /**
     * These callbacks default to no-ops, so taps before the owner wires them do nothing. Both the
     * provider row and the routes row use jumpProviderPage.
     */
    var jumpProviderPage: () -> Unit = { }
    var showSlippageDialog: () -> Unit = { }
    var onRefresh: () -> Unit = { }

    /**
     * Starts false, so the first toggleDetails call shows the secondary rows.
     */
    private var expanded = false
    /**
     * Not reset by setQuote, so the chosen rate direction carries over to new quotes.
     */
    private var inverseRate = false
    /**
     * The last quote given to setQuote; null means no quote is available.
     */
    private var quote: SwapQuoteBean? = null
    /**
     * Assigned inside bindListeners during init, so it exists before any public method can run.
     */
    private lateinit var mRefreshAnimator: ObjectAnimator

    /**
     * The binding, fiatUnit and placeholderText initializers are declared above, so they run
     * before this block and bindListeners can use them.
     */
    init {
        orientation = VERTICAL
        bindListeners()
    }

    /**
     * Wires every clickable row once, at construction; the handlers read state only when a tap
     * happens.
     */
    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        // Expand / collapse the detail rows
        binding.moreLessLayout.bindClick { v: View -> onDetailsClick(this@SwapItemDetailPage, v) }

        // Opening the slippage editor is left to the owner through showSlippageDialog.
        binding.layoutSlip.onRightClick = { onSlippageClick(this@SwapItemDetailPage) }

        // Provider
        binding.layoutProvider.onRightClick = { onProviderClick(this@SwapItemDetailPage) }

        // Routes
        binding.layoutRoutes.onRightClick = { onRoutesClick(this@SwapItemDetailPage) }

        // Total Fee underline + click -> show cost dialog
        binding.layoutTotalFee.applyToName { underlineText(this) }
        // Does nothing until a quote exists; see showSwapCostDialog.
        binding.layoutTotalFee.onRightClick = { showSwapCostDialog(this@SwapItemDetailPage) }

        // Refresh animation
        mRefreshAnimator = ObjectAnimator.ofFloat(binding.refreshRateIv, "rotation", 0f, 360f).apply {
            // One full turn every 800 ms, repeated with no end, until stopRefreshAnimation cancels
            // it.
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        binding.refreshRateIv.bindClick { v: View -> onRefreshClick(this@SwapItemDetailPage, v) }

        // Rate switch
        binding.rateSwitchIv.bindClick { v: View -> onRateSwitchClick(this@SwapItemDetailPage, v) }
        // The switch icon and the rate text both flip the rate direction.
        binding.rateValueTv.bindClick { v: View -> onRateValueClick(this@SwapItemDetailPage, v) }

        // Gas-refund tag on the total fee row opens the refund info dialog
        val action = { showGasRefundDialog(this@SwapItemDetailPage) }
        // Adds a tappable tag to the total-fee row that opens the gas-refund dialog.
        binding.layoutTotalFee.setSubTitleWithClick(
            recommend = context.getString(R.string.pulse_swap_enjoy_gas_fee_refunds),
            textBg   = R.drawable.shape_solid_green2_99,
            click  = action,
        )
    }

    private fun showGasRefundDialog(page: SwapItemDetailPage) {
        // Only the negative button has a listener, and it opens the terms page with an empty
        // second argument.
        ImageDialog.Builder(page.context)
            .setTitle(page.context.getString(R.string.pulse_swap_trade_to_earn))
            .setMessage(page.context.getString(R.string.pulse_swap_swap_no_service_fee))
            .setNegativeText(page.context.getString(R.string.pulse_swap_see_details))
            .setNegativeListener { _, _ ->
                SocialWebActivity.open(page.context, TERMS_URL, "")
            }
            .build()
            .show()
    }

    // ── named click-handler helpers ───────────────────────────────────────────
    // [page] is the view that registered the handler.

    private fun onDetailsClick(page: SwapItemDetailPage, v: View) {
        page.toggleDetails()
    }

    private fun onSlippageClick(page: SwapItemDetailPage) {
        page.showSlippageDialog.invoke()
    }

    private fun onProviderClick(page: SwapItemDetailPage) {
        page.jumpProviderPage.invoke()
    }

    private fun onRoutesClick(page: SwapItemDetailPage) {
        page.jumpProviderPage.invoke()
    }

    private fun underlineText(tv: TextView) {
        // The OR keeps the existing paint flags and adds the underline.
        tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun showSwapCostDialog(page: SwapItemDetailPage) {
        // With no quote there are no cost figures, so the tap is ignored.
        val quoteVal = page.quote ?: return
        SwapFeeDetailDialog(
            page.context,
            quoteVal.swapCost,
            page.viewModel.isSameChainPair
        ).show()
    }

    private fun onRefreshClick(page: SwapItemDetailPage, v: View) {
        // While the icon spins a refresh is already pending, so repeated taps do not call
        // onRefresh again. The spin ends when setQuote runs or the view is detached.
        if (page.mRefreshAnimator.isRunning) return
        page.mRefreshAnimator.start()
        page.onRefresh.invoke()
    }

    private fun onRateSwitchClick(page: SwapItemDetailPage, v: View) {
        // Without a quote there is no rate to invert, so the direction stays as it is.
        if (page.quote == null) return
        page.inverseRate = !page.inverseRate
        page.updateRateText()
    }

    private fun onRateValueClick(page: SwapItemDetailPage, v: View) {
        if (page.quote == null) return
        page.inverseRate = !page.inverseRate
        page.updateRateText()
    }

    /**
     * Safe to call repeatedly; it cancels only an animation that is running.
     */
    fun stopRefreshAnimation() {
        if (mRefreshAnimator.isRunning) {
            mRefreshAnimator.cancel()
        }
    }

    /** Whether the detail rows are currently expanded. */
    private fun isExpanded(page: SwapItemDetailPage): Boolean = page.expanded

    /** The Est Route Fee row is only shown when the pair is not a same-token swap. */
    private fun shouldShowEstRouteFee(page: SwapItemDetailPage): Boolean =
        !page.viewModel.isSameChainPair

    /**
     * Fills the platform-fee and estimated-route-fee rows from the current quote and the fromToken
     * symbol.
     */
    @SuppressLint("SetTextI18n")
    fun updateFeeViews() {
        // Platform fee
        //1、每个字符串拼装 必须tokenName跟数字间隔一个空格。


        binding.layoutPlatformFee.setNameAndShowLogo(quote?.let { q ->
            val fee = NumberUtils.parseDouble(q.swapCost.platformFee.quantity)
            // A fee that parses to zero or less shows a fixed zero fiat part. Otherwise the fiat
            // part comes from vsAmount, and if that has no amount the placeholder is used instead.
            if (fee <= 0.0) {
                "0 ${viewModel.fromToken?.symbol}(${"$fiatUnit"}0.00)" //显示 0 USDT($0.00) //格式
            } else {
                "${fee.formatRounded(6)} ${viewModel.fromToken?.symbol}(${q.swapCost.platformFee.vsAmount?.amount?.let { formatCharSequenceUp(it, 2, q.swapCost.platformFee.vsAmount?.sign ?: "") } ?: placeholderText})"
            }
        } ?: placeholderText)

        // Est Route Fee: hidden for same-token swaps
        if (viewModel.isSameChainPair) {
            // Same-chain pairs never show the route fee, whatever the expanded state.
            binding.layoutEstRouteFee.visibility = View.GONE
        } else {
            // The sign and the amount (rounded down to 2 places) are concatenated. If
            // totalRouteVsAmount is null, the text becomes empty rather than the placeholder.
            binding.layoutEstRouteFee.setNameAndShowLogo(quote?.let { q ->
                (q.swapCost.totalRouteVsAmount?.sign ?: "") + (
                    q.swapCost.totalRouteVsAmount?.let { cs ->
                        cs.amountToDecimal()?.let { d -> d.formatDecimalDown(2) }
                    } ?: ""
                )
            } ?: placeholderText)
            // Only visible while the details are expanded
            binding.layoutEstRouteFee.setVisibleIf { isExpanded(this@SwapItemDetailPage) }
        }
    }

    /**
     * The network row shows the source chain and, for cross-chain pairs only, the destination
     * chain, with icons looked up in the chain configs.
     */
    fun updateNetworkView() {
        val fromName = viewModel.fromToken?.getBalanceChainName() ?: ""
        val fromItem = SwapItemRouteView.Item(
            name = fromName,
            icon = PulseWalletManager.getChainConfigs()[viewModel.fromToken?.chainNameEnum]?.iconUrl
        )
        // A null second item tells bindItems to show only the source chain.
        val toItem = if (!viewModel.isSameChainPair) {
            val toName = viewModel.toToken?.getBalanceChainName() ?: ""
            SwapItemRouteView.Item(
                name = toName,
                icon = PulseWalletManager.getChainConfigs()[viewModel.toToken?.chainNameEnum]?.iconUrl
            )
        } else null
        binding.layoutNetwork.bindItems(fromItem, toItem)
    }

    @SuppressLint("SetTextI18n")
    fun updatePriceImpact() {
        if (viewModel.isSameChainPair) {
            binding.layoutImpact.visibility = View.GONE
            return
        }
        binding.layoutImpact.visibility = View.VISIBLE
        val impact = quote?.priceImpact?.let {
            NumberUtils.toDisplayText(NumberUtils.formatFixed(NumberUtils.multiply(NumberUtils.parseDouble(it), 100.0), 2)) + "%"
        }
        binding.layoutImpact.setNameAndShowLogo(impact ?: placeholderText)
    }

    @SuppressLint("SetTextI18n")
    fun setQuote(quoteBean: SwapQuoteBean?, showTips: Boolean) {
        // The refresh spin stops on every result, including a null quote.
        stopRefreshAnimation()
        this.quote = quoteBean

        val bind = binding
        // With no quote, the refresh and rate-switch icons are hidden and only two rows are
        // cleared. The slippage row keeps its earlier text.
        if (quoteBean == null) {
            bind.layoutMinReceived.setNameAndShowLogo(placeholderText)
            bind.layoutTotalFee.setNameAndShowLogo(placeholderText)
            bind.refreshRateIv.visibility = View.GONE
            bind.rateSwitchIv.visibility = View.GONE
        } else {
            bind.refreshRateIv.visibility = View.VISIBLE
            bind.rateSwitchIv.visibility = View.VISIBLE
            bind.layoutMinReceived.setNameAndShowLogo(
                "${NumberUtils.parseDouble(quoteBean.toAmountMin).formatFixedSigned(6)} ${viewModel.toToken?.symbol}"
            )
            //设置滑点，固定1位数字。例如3.0%
            bind.layoutSlip.setNameAndShowLogo(NumberUtils.formatFixed(NumberUtils.multiply(NumberUtils.parseDouble(quoteBean.slippage), 100.0), 1) + "%")
            // With no gas cost entries, the placeholder is shown even if totalFeeVsAmount is
            // present.
            if (quoteBean.swapCost.gasCosts.isEmpty()) {
                bind.layoutTotalFee.setNameAndShowLogo(placeholderText)
            } else {
                bind.layoutTotalFee.setNameAndShowLogo(
                    (quoteBean.swapCost.totalFeeVsAmount?.sign ?: "") + (
                        quoteBean.swapCost.totalFeeVsAmount?.let { cs ->
                            cs.amountToDecimal()?.let { d -> d.formatDecimalDown(2) }
                        } ?: ""
                    )
                )
            }
        }

        // These steps run after this.quote is assigned, because each of them reads it.
        updateRateText()
        updateRoutes(showTips)
        updateSwapType()
        updatePriceImpact()
        updateFeeViews()
    }

    @SuppressLint("SetTextI18n")
    fun updateRateText() {
        // With no quote, the rate shows the placeholder and the direction flag is left as it is.
        val q = quote ?: run {
            binding.rateValueTv.text = placeholderText
            return
        }
        if (inverseRate) {
            // Shows how much of the from token one to token is worth. For example, a swapRate of
            // 2000 becomes 1/2000 = 0.0005.
            val inverse = NumberUtils.divide(1.0, NumberUtils.parseDouble(q.swapRate))
            binding.rateValueTv.text = "1 ${viewModel.toToken?.symbol} ≈ ${inverse.formatFixedSigned(6)} ${viewModel.fromToken?.symbol}"
        } else {
            binding.rateValueTv.text = "1 ${viewModel.fromToken?.symbol} ≈ ${NumberUtils.parseDouble(q.swapRate).formatFixedSigned(6)} ${viewModel.toToken?.symbol}"
        }
    }

    /**
     * Same-chain pairs show a single provider row. Cross-chain pairs show the route tools and
     * possibly a warning under them.
     */
    fun updateRoutes(showTips: Boolean) {
        if (viewModel.isSameChainPair) {
            binding.layoutProvider.visibility = View.VISIBLE
            binding.layoutRoutes.visibility = View.GONE
            binding.layoutProvider.setNameAndIcon(
                text = quote?.provider?.name ?: placeholderText,
                icon = quote?.provider?.iconUrl
            )
            binding.tvRoutesTips.visibility = View.GONE
        } else {
            binding.layoutProvider.visibility = View.GONE
            binding.layoutRoutes.visibility = View.VISIBLE
            // First step's tool, and the last step's tool when there is more than one step.
            val firstStep = quote?.steps?.firstOrNull()
            val fromRoute = firstStep?.let {
                SwapItemRouteView.Item(it.toolDetail.name, it.toolDetail.iconUrl)
            }
            // A single-step route shows only its first tool; the last tool is added when there is
            // more than one step.
            val toRoute = quote?.steps?.takeIf { it.size > 1 }?.let { steps ->
                steps.lastOrNull()?.let { SwapItemRouteView.Item(it.toolDetail.name, it.toolDetail.iconUrl) }
            }
            binding.layoutRoutes.bindItems(fromRoute, toRoute)

            // stepCount is non-null only when CollectionUtils.hasMoreThan reports more than one
            // step. That case takes priority and shows the two-transaction notice.
            val stepCount = quote?.steps?.let { if (CollectionUtils.hasMoreThan(it, 1)) it.size else null }
            when {
                stepCount != null -> {
                    binding.tvRoutesTips.visibility = View.VISIBLE
                    binding.tvRoutesTips.text = context.getString(R.string.pulse_swap_route_contains_two_transactions)
                    binding.tvRoutesTips.setTextColor(context.getColor(R.color.pulse_gold1))
                }
                // The red no-route message appears only when the caller passes showTips and the
                // quote has no steps or no quote exists.
                quote?.steps.isNullOrEmpty() && showTips -> {
                    binding.tvRoutesTips.visibility = View.VISIBLE
                    binding.tvRoutesTips.text = context.getString(R.string.pulse_swap_no_available_router)
                    binding.tvRoutesTips.setTextColor(context.getColor(R.color.pulse_red))
                }
                else -> binding.tvRoutesTips.visibility = View.GONE
            }
        }
    }

    /**
     * Takes a value that is already a percentage, so "0.5" shows as "0.5%" with no scaling.
     */
    fun setSlippage(slip: String) {
        binding.layoutSlip.setNameAndShowLogo("$slip%")
    }

    fun updateSwapType() {
        // Any swapType other than "CROSS_SWAP", including no quote at all, shows the general swap
        // label.
        val typeText = if (quote?.swapType == "CROSS_SWAP") {
            context.getString(R.string.pulse_swap_cross_chain_swap)
        } else {
            context.getString(R.string.pulse_swap_general_swap)
        }
        binding.layoutType.setNameAndShowLogo(typeText)
    }

    /**
     * Cancels the endless spin so it does not keep running after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRefreshAnimation()
    }

    /**
     * Flips expanded and shows or hides the secondary rows. When expanding, the route-fee row is
     * still held back for same-chain pairs.
     */
    fun toggleDetails() {
        expanded = !expanded
        if (expanded) {
            binding.moreLessTv.text = StringUtil.getFormattedString(R.string.pulse_swap_show_less)
            binding.lessMoreIv.setImageResource(R.drawable.svg_pulse_arrow_up)
            binding.layoutType.visibility = View.VISIBLE
            binding.layoutSlip.visibility = View.VISIBLE
            binding.layoutEstRouteFee.setVisibleIf { shouldShowEstRouteFee(this@SwapItemDetailPage) }
            binding.layoutNetwork.visibility = View.VISIBLE
            binding.layoutPlatformFee.visibility = View.VISIBLE
        } else {
            binding.moreLessTv.text = StringUtil.getFormattedString(R.string.pulse_swap_show_more)
            binding.lessMoreIv.setImageResource(R.drawable.svg_pulse_arrow_down)
            binding.layoutType.visibility = View.GONE
            binding.layoutSlip.visibility = View.GONE
            binding.layoutEstRouteFee.visibility = View.GONE
            binding.layoutNetwork.visibility = View.GONE
            binding.layoutPlatformFee.visibility = View.GONE
        }
    }
}
