/*
 * Shows a confirmation summary before a red packet is sent and reports the user's choice through
 * onConfirm or onCancel. The summary covers chain, wallet address, token totals, fiat estimates,
 * gas fee and the token paying it. bindViews fills the rows, and refreshValreRia recomputes which
 * token pays gas, then updates the fee row, the warning and the send button. The caller can push
 * new quotes and a new canSend through updatePrices at any time. Sending needs both a computed
 * selectValreRia and canSend. Any dismissal other than send, including the add-asset entry, ends
 * in onCancel.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.dialog

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutDialogRedPacketConfirmSentBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import app.util.formatDecimalDown
import app.util.formatDecimalUp
import format.toShortAddress
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import kh.click
import kh.toBigDecimal
import app.wallet.model.priceToDecimal
import app.ui.dialog.BaseViewBindingDialog
import app.ext.setVisibleIf
import com.calnotro.common.util.ktx.dpToPx
import app.wallet.valreria.ValreRiaUtils
import valreria.ValreRiaSelector

/**
 * 红包发送确认弹窗。
 *
 * @param context          上下文。
 * @param balanceItem      代币信息（含 chainName / symbol / tokenAddress 等）。
 * @param valreRia        Gas 抵扣信息。
 * @param inputValue       红包总代币数量。
 * @param coinPrice        红包代币实时行情。
 * @param gasPrice         Gas 代币实时行情。
 * @param gasFee           Gas 费代币数量（BigDecimal）。
 * @param winnerCount      红包拆分份数（领取人数）。
 * @param onConfirm        确认回调，参数为最终选中的 [ValreRiaItemBean]。
 * @param onCancel         取消回调。
 */
class RedPacketConfirmDialog(
    context: Context,
    private var balanceItem: BalanceItem,
    private var valreRia: ValreRiaBean,
    private val inputValue: String,
    private var coinPrice: PriceBean?,
    private var gasPrice: PriceBean?,
    private var gasFee: BigDecimal,
    private val winnerCount: Int,
    private val onConfirm: (ValreRiaItemBean?) -> Unit,
    private val onCancel: () -> Unit
) : BaseViewBindingDialog<LayoutDialogRedPacketConfirmSentBinding>(context) {

    /**
     * Records the target of the last toggle rather than the end of an animation, so a tap during
     * an animation reverses it.
     */
    private var collapsed = true
    /**
     * Holds at most one running animator; each toggle cancels the old one first so two listeners
     * never write layoutParams.height at once.
     */
    private var animator: Animator? = null
    /**
     * Set once dismiss has run; updateFeeDisplay then still updates text but starts no Glide image
     * load.
     */
    private var dismissed = false
    /**
     * Set by send before dismiss, which is what stops dismiss from also invoking onCancel.
     */
    private var confirmed = false

    // 外部传入的是否允许发送
    private var canSend = true

    override fun createBinding(): LayoutDialogRedPacketConfirmSentBinding {
        return LayoutDialogRedPacketConfirmSentBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View) = with(binding) {
        // ── 链图标 & 名称 ──
        tvChain.text = PulseWalletManager.getChainDisplayName(balanceItem.chainName)
        Glide.with(ivChain)
            .load(PulseWalletManager.getChainConfigs()[balanceItem.chainNameEnum]?.iconUrl.orEmpty())
            .into(ivChain)

        // ── 支付代币 & 平台费 ──
        refreshValreRia()
        val defaultValreRia = valreRia.getNativeValreRia()
        // The platform fee is always shown as 0, in the native gas token's symbol, or "--" when
        // valreRia has no native entry.
        tvPlatformFee.text = "${context.getString(R.string.pulse_swap_discount)} 0 ${defaultValreRia?.symbol ?: "--"}"

        // ── 预计 Gas 费 ──
        tvEstGasFee.text = "${gasFee.formatDecimalUp(8)} ${defaultValreRia?.symbol ?: "--"}"
        layoutPayFeeWith.click { showValreRiaPicker() }

        updateAmounts()

        // ── 事件绑定 ──
        layoutAddAsset.click { dismiss(); SocialTradeMainActivity.startWithSecondTab(context) }
        ivExpandMore.click { if (collapsed) expand() else collapse() }
        // confirmed must be set before dismiss, otherwise both onConfirm and onCancel would fire.
        send.click { confirmed = true; onConfirm(valreRia.selectValreRia); dismiss() }
    }

    /** 打开支付代币选择弹窗 */
    private fun showValreRiaPicker() {
        // Both callbacks replace valreRia with the bean they receive and rerun refreshValreRia, so
        // fee row, warning and button follow the new choice.
        ValreRiaSelector.showValreRiaDialog(
            context,
            balanceItem.chainName,
            inputValue.toBigDecimal(),
            gasFee,
            balanceItem.tokenAddress,
            valreRia,
            true,
            { valreRia = it; refreshValreRia() },
            { valreRia = it; refreshValreRia() }
        )
    }

    /** 刷新 ValreRia 的 UI 状态 */
    private fun refreshValreRia() {
        // Recomputes selectValreRia from the gas fee and the red packet amount. It must run
        // before the display, validation and button updates, which all read it.
        valreRia.computeSelectValreRiaBean(gasFee, inputValue.toBigDecimal())
        updateFeeDisplay()
        validateValreRia()
        updateSendEnabled()
    }

    /** 更新 "支付 Gas 费" 行中的费用显示 */
    private fun updateFeeDisplay() {
        // Falls back to the user's own pick when no token passed computeSelectValreRiaBean, so the
        // row still shows the cost in that token while the warning explains the shortfall.
        val selectedValreRia = valreRia.selectValreRia ?: valreRia.getUserSelectValreRia()

        if (selectedValreRia == null) {
            // INVISIBLE rather than GONE keeps the row's layout space.
            binding.tvFeeNum.visibility = View.INVISIBLE
            binding.ivFeeSymbol.setImageResource(R.drawable.icon_coin_default)
            return
        }

        binding.tvFeeNum.visibility = View.VISIBLE
        val feeAmount = ValreRiaUtils.computeFeeAmount(selectedValreRia, gasFee)
        binding.tvFeeNum.text = "${feeAmount.formatDecimalUp(8)} ${selectedValreRia.symbol}"
        if (!dismissed)
            Glide.with(binding.ivFeeSymbol)
                .load(selectedValreRia.logoUrl)
                .error(R.drawable.icon_coin_default)
                .into(binding.ivFeeSymbol)
    }

    /** 校验 ValreRia 可用性并显示警告 */
    private fun validateValreRia() = binding.run {
        // The warning is hidden only when a token passed computeSelectValreRiaBean.
        if (valreRia.selectValreRia != null) {
            layoutAssetNotEnough.visibility = View.GONE
        } else if (valreRia.getUserSelectValreRia() != null) {
            val symbol = valreRia.getUserSelectValreRia()?.symbol ?: "--"
            showAssetNotEnough(
                StringUtil.getFormattedString(R.string.red_packet_err_no_gas, symbol)
            )
        } else {
            showAssetNotEnough(context.getString(R.string.pulse_no_pay_token))
        }

        // The visibility set here is the one that stays: with no computed selection, the warning
        // names the user's pick, else the native token, else "--".
        val feeToken = valreRia.getUserSelectValreRia() ?: valreRia.getNativeValreRia()
        if (valreRia.selectValreRia == null) {
            val symbol = feeToken?.symbol ?: "--"
            showAssetNotEnough(StringUtil.getFormattedString(R.string.red_packet_err_no_gas, symbol))
        } else {
            layoutAssetNotEnough.visibility = View.GONE
        }
    }

    /**
     * visibleIfNoValreria defaults to true, so every warning from this dialog also shows the
     * add-asset entry.
     */
    private fun showAssetNotEnough(tips: CharSequence, visibleIfNoValreria: Boolean = true) = binding.run {
        // Every warning path makes the container visible before setting its text, so an earlier
        // GONE is always undone.
        layoutAssetNotEnough.visibility = View.VISIBLE
        tvAssetNotEnoughTips.text = tips
        layoutAddAsset.setVisibleIf { visibleIfNoValreria }
    }

    /** 更新 "可发送" 按钮的可用状态 */
    private fun updateSendEnabled() {
        // Both conditions are required; a valid gas token alone does not enable sending while the
        // caller reports canSend false.
        binding.send.isEnabled = valreRia.selectValreRia != null && canSend
    }

    /** 外部刷新实时行情及可发送状态 */
    fun updatePrices(coinPrice: PriceBean?, gasPrice: PriceBean?, canSend: Boolean) {
        // A null quote keeps the previous one, so a failed refresh leaves the fiat rows as they
        // were; canSend is always overwritten.
        if (coinPrice != null) this.coinPrice = coinPrice
        if (gasPrice != null) this.gasPrice = gasPrice
        this.canSend = canSend
        updateAmounts()
    }

    @SuppressLint("SetTextI18n")
    private fun updateAmounts() = binding.run {
        // ── 钱包地址 ──
        tvWalletAddress.text = PulseWalletManager.getWalletAddressByChain(balanceItem.chainName)
            ?.toShortAddress(6) ?: "--"

        // ── 预计 Gas 费（法币） ──
        val fmtGasFee = gasPrice?.let { gas ->
            gasFee.multiply(gas.priceToDecimal()).formatDecimalUp(4, PulseSettingManager.getCurrencySignFor(gas.vsCurrency).orEmpty())
        } ?: "--"
        // The fiat gas cost is gasFee times the gas token price, passed to formatDecimalUp with 4
        // places and the currency sign, e.g. 0.0021 × 2500 = 5.25; without a gas quote it shows
        // "≈--".
        tvEstGasFeeValue.text = "≈${fmtGasFee}"

        // ── 中奖人数 ──
        tvNumOfWinners.text = winnerCount.toString()

        // ── 红包总金额 ──
        tvCoinTotalNum.text = "${inputValue.toBigDecimal().formatDecimalDown(4)} ${balanceItem.symbol}"

        // ── 法币预估 ──
        val fmtTotalValue = coinPrice?.let { price ->
            price.priceToDecimal().multiply(inputValue.toBigDecimal()).formatDecimalDown(2, PulseSettingManager.getCurrencySignFor(price.vsCurrency).orEmpty())
        } ?: "--"
        // The total is price times inputValue, passed to formatDecimalDown with 2 places, e.g.
        // 3.456 × 0.5 = 1.728 before formatting.
        tvTotalValue.text = "≈$fmtTotalValue"
        // Rerun here because updatePrices may have just changed canSend.
        updateSendEnabled()
    }

    /** 展开更多区域动画 */
    private fun expand() {
        collapsed = false
        cancelAnimation()
        // Both directions run 0 to 1 over 300 ms from the current height and rotation, so a
        // reversed toggle continues from where the last frame left off.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val startHeight = binding.layoutExpandMore.layoutParams.height
        val startRotation = binding.ivExpandMore.rotation
        animator.addUpdateListener {
            onExpandFrame(startHeight, startRotation, it)
        }
        animator.duration = 300
        this.animator = animator
        animator.start()
    }

    /** 收起更多区域动画 */
    private fun collapse() {
        collapsed = true
        cancelAnimation()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val startHeight = binding.layoutExpandMore.layoutParams.height
        val startRotation = binding.ivExpandMore.rotation
        animator.addUpdateListener {
            // Height and rotation shrink linearly toward 0; at fraction 0.25 a 200 px start
            // becomes 150 px.
            val remaining = 1f - it.animatedFraction
            val layoutParams = binding.layoutExpandMore.layoutParams
            layoutParams.height = (startHeight * remaining).toInt()
            binding.layoutExpandMore.layoutParams = layoutParams
            binding.ivExpandMore.rotation = startRotation * remaining
        }
        animator.duration = 300
        this.animator = animator
        animator.start()
    }

    private fun onExpandFrame(startHeight: Int, startRotation: Float, value: ValueAnimator) = binding.run {
        val progress = value.animatedFraction
        // The target is read on every frame, so a change to targetHeight during the animation is
        // followed.
        val targetHeight = getExpandedHeight()
        val layoutParams = layoutExpandMore.layoutParams
        layoutParams.height = (startHeight + progress * (targetHeight - startHeight)).toInt()
        layoutExpandMore.layoutParams = layoutParams
        // The arrow ends at 180 degrees; from 90 at progress 0.5 it is at 135.
        ivExpandMore.rotation = startRotation + (180 - startRotation) * progress
    }

    /** 取消当前动画 */
    private fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    private fun getExpandedHeight(): Int {
        val h = binding.layoutExpandMore.targetHeight
        // A targetHeight of zero or less falls back to 116 dp converted to pixels.
        return if (h > 0) h else defaultExpandHeight
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.apply {
            // navigationBarColor only takes effect with system bar backgrounds drawn and
            // translucent navigation cleared, hence these two flags first.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = ContextCompat.getColor(context, R.color.pulse_navigation_color)
            val params = attributes
            // A dim of 1 fully darkens the content behind the dialog.
            params.dimAmount = 1f
            attributes = params
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so no update listener touches the layout after the window is gone.
        cancelAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        // Set after super.dismiss so later fee refreshes skip image loads.
        dismissed = true
        if (!confirmed) onCancel()
    }

    companion object {

        /**
         * Converted once when the companion object is initialised.
         */
        val defaultExpandHeight = 116f.dpToPx()
    }
}
