/*
 * Shows the swap form's error area, which holds a minimum-amount message, gas shortfall messages
 * for the source chain, the destination chain or both, and a switch for destination gas.
 * updateErrorTips picks one message from the view model's asset state. checkErrorTips runs it only
 * when a source token is set and the amount is positive. checkGasFeeTips covers a quote that
 * includes destination gas. Most show paths set the text, then call showErrorTips or
 * hideErrorsWithGas. Those two set layout visibility and write hasError, sendFocused and
 * receiveFocused back into the view model.
 */
package com.selnenor.pulse.ui.social.wallet.swap.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ext.ViewUtils2
import app.swap.preview.SwapViewModel
import app.util.NumberFormatter
import app.wallet.ui.BalanceItemMatcher
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwapItemDetailErrorTipsBinding
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapAssetEnoughBean
import numeric.NumberUtils
import numeric.ViewClickBinder

class SwapErrorTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout's children directly to this LinearLayout.
     */
    val binding = LayoutSwapItemDetailErrorTipsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must be assigned before any method other than construction runs, because even the hasError
     * setter reads it.
     */
    lateinit var viewModel: SwapViewModel

    init {
        orientation = VERTICAL
    }

    fun showTokenAmountTooLow(fromToken: BalanceItem, toToken: BalanceItem, minSwapQuantity: String) {
        showErrorTips()
        // 是否跨链
        val changeChainText = if (BalanceItemMatcher.sameChain(fromToken, toToken)) {
            ""
        } else {
            StringUtil.getFormattedString(R.string.pulse_swap_cross_chain)
        }
        binding.tvErrorTips.text = StringUtil.getFormattedString(
            R.string.pulse_swap_token_amount_too_low,
            changeChainText,
            minSwapQuantity,
            fromToken.symbol
        )
    }

    /**
     * Visibility is set first, then showFromChainGasError writes the text and appends the
     * add-funds link.
     */
    fun showFromTokenError(fromToken: BalanceItem, assetEnough: SwapAssetEnoughBean) {
        showErrorTips()
        showFromChainGasError(fromToken, assetEnough)
    }

    fun showToChainGasError(bean: SwapAssetEnoughBean, toToken: BalanceItem) {
        // A chain with no config gives an empty symbol and an empty name in the message, not an
        // error.
        val mChainConfig = PulseWalletManager.getChainConfigs()[toToken.chainNameEnum]
        // to
        binding.tvErrorTips.text = StringUtil.getFormattedString(
            R.string.pulse_swap_not_enough_gas_single,
            NumberFormatter.formatCharSequenceUp(bean.toChainInsufficientGasVsToTokenRv, 8),
            mChainConfig?.nativeTokenSymbol ?: "",
            mChainConfig?.displayName ?: ""
        )
        // When the source chain can pay the destination gas fee and the switch is on, the warning
        // is hidden but the gas layout stays. Otherwise both the warning and the gas layout are
        // shown.
        if (bean.fromChainEnoughForToChainGasFee && binding.feeGasSwtich.isChecked) {
            hideErrorsWithGas(true)
        } else {
            showErrorTips(gasSwitch = true)
        }

        val chainDisplayName = PulseWalletManager.getChainDisplayName(toToken.chainName)
        binding.tvGasTitle.text = StringUtil.getFormattedString(R.string.pulse_swap_get_gas, chainDisplayName)
        binding.tvGasTips.text = StringUtil.getFormattedString(R.string.pulse_swap_low_gas_warning, chainDisplayName)
        // The click reruns this method with the same bean and token and then refreshes the view
        // model, so toggling the switch moves between the two states above.
        ViewClickBinder.bindClick(binding.feeGasSwtich) {
            showToChainGasError(bean, toToken)
            viewModel.refreshAll()
        }
    }

    fun showToChainGasOnly(bean: SwapAssetEnoughBean, toToken: BalanceItem) {
        showErrorTips()
        // to
        val mChainConfig = PulseWalletManager.getChainConfigs()[toToken.chainNameEnum]
        binding.tvErrorTips.text = StringUtil.getFormattedString(
            R.string.pulse_swap_not_enough_gas_single,
            NumberFormatter.formatCharSequenceUp(bean.toChainInsufficientGasVsToTokenRv, 8),
            mChainConfig?.nativeTokenSymbol ?: "",
            mChainConfig?.displayName ?: ""
        )
    }

    /**
     * The multiple-gas string takes the source chain's amount, symbol and name, then the same
     * three for the destination chain.
     */
    fun showBothChainGasError(bean: SwapAssetEnoughBean, fromToken: BalanceItem, toToken: BalanceItem) {
        showErrorTips()
        val mChainConfigFrom = PulseWalletManager.getChainConfigs()[fromToken.chainNameEnum]
        val mChainConfigTo = PulseWalletManager.getChainConfigs()[toToken.chainNameEnum]
        binding.tvErrorTips.text = StringUtil.getFormattedString(
            R.string.pulse_swap_not_enough_gas_multiple,
            NumberFormatter.formatCharSequenceUp(bean.fromChainInsufficientGasVsFromTokenRv, 8),
            mChainConfigFrom?.nativeTokenSymbol ?: "",
            mChainConfigFrom?.displayName ?: "",
            NumberFormatter.formatCharSequenceUp(bean.toChainInsufficientGasVsToTokenRv, 8),
            mChainConfigTo?.nativeTokenSymbol ?: "",
            mChainConfigTo?.displayName ?: ""
        )
    }

    fun showFromChainGasError(fromToken: BalanceItem, bean: SwapAssetEnoughBean) {
        val mChainConfig = PulseWalletManager.getChainConfigs()[fromToken.chainNameEnum]
        // The text is replaced before the link is appended, so repeated calls do not stack links.
        binding.tvErrorTips.text = StringUtil.getFormattedString(
            R.string.pulse_swap_not_enough_gas_single,
            NumberFormatter.formatCharSequenceUp(bean.fromChainInsufficientGasVsFromTokenRv, 8),
            mChainConfig?.nativeTokenSymbol ?: "",
            mChainConfig?.displayName ?: ""
        )
        // 添加充值
        val addFunds = SpannableString(StringUtil.getFormattedString(R.string.pulse_wallet_add_funds))
        // All three spans cover the whole add-funds string, so the full phrase is underlined,
        // tappable and recolored.
        addFunds.setSpan(UnderlineSpan(), 0, addFunds.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        addFunds.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // If the view model has no native token, tapping the link does nothing.
                viewModel.nativeToken?.let {
                    ReceiveTokenActivity.startFromBalance(context, it)
                }
            }
        }, 0, addFunds.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        addFunds.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.pulse_text1)),0, addFunds.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvErrorTips.append(addFunds)
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
        binding.tvErrorTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvErrorTips.isLongClickable = false
    }

    // 有起始代币且输入金额大于 0 时刷新错误提示，否则隐藏
    fun checkErrorTips() {
        val fromToken = viewModel.fromToken
        // A send text of "0" gives 0.0, which hides the errors even when a source token is chosen.
        val sendAmount = NumberUtils.toDoubleOrZero(viewModel.sendText)
        if (fromToken == null || sendAmount <= 0.0) {
            hideErrorsWithGas()
            return
        }
        updateErrorTips()
    }

    // 根据资产充足状态展示对应的错误提示
    fun updateErrorTips() {
        val assetEnough = viewModel.assetEnoughState.value
        val fromToken = viewModel.fromToken
        val toToken = viewModel.toToken
        // The checks run in order: minimum quantity, both chains enough, both short, source short,
        // destination short against the token. For example, a source chain that has enough and a
        // destination short against the token reaches showToChainGasOnly.
        if (assetEnough != null && fromToken != null && toToken != null) {
            if (!assetEnough.fromChainEnoughQuantity) {
                showTokenAmountTooLow(fromToken, toToken, assetEnough.fromChainMinQuantity)
                return
            }
            if (assetEnough.enoughInFromChain() && assetEnough.enoughInToChain()) {
                hideErrorsWithGas()
                return
            }
            if (!assetEnough.enoughInFromChain() && !assetEnough.enoughInToChainToToken()) {
                showBothChainGasError(assetEnough, fromToken, toToken)
                return
            }
            if (!assetEnough.enoughInFromChain()) {
                showFromTokenError(fromToken, assetEnough)
                return
            }
            // This branch covers the case where the from chain is enough but the to chain is not
            // enough against the to token.
            if (!assetEnough.enoughInToChainToToken()) {
                showToChainGasOnly(assetEnough, toToken)
                return
            }
            // This line is reached when enoughInToChainToToken holds but enoughInToChain does not.
            // That case is left to checkGasFeeTips.
            hideErrorsWithGas()
            return
        }
        hideErrorsWithGas()
    }

    // fromChain 足够、toChain 不足且报价包含 toChain gas 费时，展示 toChain gas 提示
    fun checkGasFeeTips() {
        val swapQuoteBean = viewModel.swapQuote
        val assetEnough = viewModel.assetEnoughState.value
        val toToken = viewModel.toToken
        // If any of the quote, asset state or destination token is null, nothing changes.
        if (swapQuoteBean != null && assetEnough != null && toToken != null) {
            // Only this path can show the gas switch layout, through showToChainGasError.
            if (assetEnough.enoughInFromChain()
                && !assetEnough.enoughInToChain()
                && swapQuoteBean.swapCost.toChainHasGasFee
            ) {
                showToChainGasError(assetEnough, toToken)
            }
        }
    }

    var hasError: Boolean = false
        /**
         * Each write is copied into viewModel.receiveFocused, so the two always match.
         */
        private set(value) {
            field = value
            viewModel.receiveFocused = value
        }

    /**
     * These helpers return their argument unchanged.
     */
    private fun isWarningVisible(tips: Boolean): Boolean = tips

    private fun isEnoughGasShown(isTips: Boolean): Boolean = isTips

    private fun isGasSwitchShown(isTips: Boolean): Boolean = isTips

    private fun isEnoughGasOnlyShown(isTips: Boolean): Boolean = isTips

    /**
     * tips controls the warning layout and gasSwitch controls the gas layout. For example,
     * showErrorTips(gasSwitch = true) with the switch off shows both layouts and sets sendFocused
     * to false.
     */
    fun showErrorTips(tips: Boolean = true, gasSwitch: Boolean = false) {
        hasError = true
        viewModel.sendFocused = gasSwitch && binding.feeGasSwtich.isChecked
        visibility = VISIBLE
        ViewUtils2.setVisibleIf(binding.warningLayout) { isWarningVisible(tips) }
        ViewUtils2.setVisibleIf(binding.enoughGasLayout) { isEnoughGasShown(gasSwitch) }
    }

    /**
     * The warning is always hidden. The whole view and the gas layout stay visible only when
     * gasSwitch is true, as with the call at 75.
     */
    fun hideErrorsWithGas(gasSwitch: Boolean = false) {
        hasError = false
        viewModel.sendFocused = gasSwitch && binding.feeGasSwtich.isChecked
        ViewUtils2.setVisibleIf(this) { isGasSwitchShown(gasSwitch) }
        binding.warningLayout.visibility = GONE
        ViewUtils2.setVisibleIf(binding.enoughGasLayout) { isEnoughGasOnlyShown(gasSwitch) }
    }

    /**
     * Uses the default gasSwitch = false, so the whole view is hidden.
     */
    fun hideErrors() {
        hideErrorsWithGas()
    }
}
