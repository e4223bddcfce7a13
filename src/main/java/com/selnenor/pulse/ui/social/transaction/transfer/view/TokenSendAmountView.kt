/*
 * Renders the amount-entry block of a token send screen: the chosen balance, an amount field, its
 * fiat estimate, the estimated fee and an inline error panel. Balance, price, fee, receiver and
 * valreria state come only from the host, through setTransferData or setSendBalance, and results
 * go back out through the public lambda callbacks. Each edit of the amount field reaches
 * updateFiatValue through the TextWatcher. That refreshes the fiat text and by default reruns
 * refreshValidation, so checkAssetBalance and onErrorChanged follow every keystroke. Error state
 * lives only in the visibility of the two not-enough layouts, which hasAssetError reads back.
 */
package com.selnenor.pulse.ui.social.transaction.transfer.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSendTokenAmountTransferBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.transaction.bean.RefreshState
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.FeeBean
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import app.wallet.ui.BalanceItemMatcher
import app.ext.setVisibleIf
import app.util.NumberFormatter
import numeric.NumberUtils
import numeric.clickWithDebounce
import valreria.PayFeeService
import valreria.ValreRiaSelector
import app.wallet.valreria.computeFeeAmount
import app.wallet.valreria.matchesToken
import app.wallet.model.priceToDecimal
import java.math.BigDecimal

class TokenSendAmountView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs
) {

    /**
     * Inflated with this view as parent, and init sets vertical orientation, so the layout's
     * children stack top to bottom inside this LinearLayout.
     */
    private val binding = LayoutSendTokenAmountTransferBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Gate for updateInputTips: only when it equals 1 does that method swap the input hint and the
     * fee hint.
     */
    private var mode = 0
    /**
     * Callbacks default to no-ops, so the view works before a host assigns them. onRefresh fires
     * from the refresh icon, onInputChanged after each fiat update, and onErrorChanged with
     * hasAssetError after each validation.
     */
    var onRefresh: () -> Unit = {  }
    var onTokenSelectClick: () -> Unit = { }
    var onInputChanged: () -> Unit = { }
    var onErrorChanged: (Boolean) -> Unit = {  }
    /**
     * Receives the bean picked or updated in the valreria dialog; the view's own valreRia field
     * changes only through setTransferData.
     */
    var onValreriaSelChanged: (ValreRiaBean) -> Unit = {  }

    /**
     * A null sendBalance means no token is chosen: the amount field is disabled and
     * checkAssetBalance shows a tip without the add-asset link.
     */
    private var sendBalance: BalanceItem? = null
    private var priceBean: PriceBean? = null
    private var receiveBalance: BalanceItem? = null
    private var gasFee: FeeBean? = null
    private var valreRia: ValreRiaBean? = null
    // fee quantity held before the latest setTransferData call
    private var gasFeeAmount = 0.0

    /**
     * Assigned by initRefreshAnimator during init, before any click or refresh call can reach it.
     */
    private lateinit var refreshAnimator: ObjectAnimator

    init {
        orientation = VERTICAL
        initViews()
    }

    /**
     * Shows input times price, so input 2 at price 1.5 shows about 3.00 with the currency sign.
     * Empty input shows zero and a missing price shows dashes with the fiat currency. With
     * handleError false, validation is left to the caller; onInputChanged fires either way.
     */
    @SuppressLint("SetTextI18n")
    fun updateFiatValue(input: String, handleError: Boolean = true) {
        // Local copy so the null check smart-casts; the property itself is a mutable var.
        val priceBean = priceBean
        val sign = PulseSettingManager.getCurrencySignFor(priceBean?.vsCurrency).orEmpty()

        if (priceBean == null) {
            binding.tvValue.text = "≈--${PulseSettingManager.getFiatCurrency()}"
        } else {
            if (input.isEmpty()) {
                binding.tvValue.text = "≈${NumberFormatter.formatFixedSigned(0.0, 2, sign)}"
            } else {
                val num = NumberUtils.parseDecimal(input)
                val fiatNum = num.multiply(priceBean.priceToDecimal())
                binding.tvValue.text = "≈${
                    NumberFormatter.formatDecimalDown(fiatNum, 2, sign)
                }"
            }
        }
        updateInputTips(input)
        if (handleError) {
            refreshValidation()
        }
        onInputChanged.invoke()
    }

    private fun openSocialTrade(view: View) {
        SocialTradeMainActivity.startWithSecondTab(context)
    }

    private fun onRefreshClick(view: View) {
        // Ignored while already spinning or with no token, so rapid taps do not fire onRefresh
        // twice; the spin ends through onRefreshStateChanged or on detach.
        if (refreshAnimator.isRunning || sendBalance == null) return
        refreshAnimator.start()
        onRefresh.invoke()
    }

    private fun onMaxClick(view: View) {
        val balanceItem = sendBalance ?: return
        var valreRiaBean: ValreRiaItemBean? = null
        val valreRia = this.valreRia
        if (valreRia != null) {
            // A selected valreria takes precedence over the user's choice.
            valreRiaBean = valreRia.selectValreRia ?: valreRia.getUserSelectValreRia()
        }
        val maxValue = if (valreRiaBean == null) {
            balanceItem.quantity
        } else {
            // The fee is deducted only when the valreria charges it in the token being sent. For
            // example, a balance of 10 with a fee of 0.3 gives a max of 9.7.
            if (valreRiaBean.matchesToken(balanceItem.tokenAddress)) {
                val feeAmount = valreRiaBean.computeFeeAmount(
                    NumberUtils.parseDecimal(gasFee?.quantity)
                )
                balanceItem.quantity - feeAmount
            } else {
                balanceItem.quantity
            }
        }
        // Clamps a negative result, so a balance of 0.2 with a fee of 0.3 gives -0.1 and is shown
        // as 0.
        val finalMax = if (NumberUtils.compare(maxValue, 0) < 0) BigDecimal.ZERO else maxValue
        // setText fires the TextWatcher, so fiat value and validation refresh as if typed; 4
        // decimals matches the field's input scale.
        binding.sendEt.setText(
            NumberFormatter.formatDecimalDown(finalMax, 4)
        )
    }

    private fun showValreRia(view: View) {
        val balanceItem = sendBalance ?: return
        // Whether the chain supports this for a send decides enableUseGasTokenPayGas in the
        // dialog.
        val isValreRiaAvailable = PayFeeService.isChainSupported(
            TransactionType.TYPE_TRANSACTION_SEND,
            balanceItem.chainNameEnum
        )
        // The dialog gets the current input, or zero when it cannot be read as a number, plus the
        // fee. Both callbacks forward the bean unchanged, so the host decides whether to push it
        // back through setTransferData.
        ValreRiaSelector.showValreRiaDialog(
            context = context,
            chainName = balanceItem.chainName,
            input = binding.sendEt.inputBigDecimal ?: BigDecimal.ZERO,
            gasFee = NumberUtils.parseDecimal(gasFee?.quantity),
            tokenAddress = balanceItem.tokenAddress,
            valreRiaBean = valreRia,
            enableUseGasTokenPayGas = isValreRiaAvailable,
            onSelect = { valreRiaBean ->
                this.onValreriaSelChanged.invoke(valreRiaBean)
            },
            onUpdate = { valreRiaBean ->
                this.onValreriaSelChanged.invoke(valreRiaBean)
            }
        )
    }

    /**
     * Hides both panels, then shows at most one tip: no token, a code from applyValreRia, or a
     * minimum shortfall. hasAssetError reads the outcome, so refreshValidation calls this first.
     */
    fun checkAssetBalance() {
        binding.layoutAssetNotEnough.visibility = GONE
        binding.layoutGasFeeNotEnough.visibility = GONE
        val selectedBalanceItem = sendBalance
        if (selectedBalanceItem == null) {
            showAssetNotEnough(
                context.getString(R.string.red_packet_err_tips_boost),
                false
            )
            return
        }
        val inputNum = binding.sendEt.inputBigDecimal
        // applyValreRia gets the valreria, fee, input and balance and returns an Int code. Only 3,
        // 4, 5 and 6 produce a tip here; any other code lets the minimum check run.
        val feeAmount = binding.layoutChoosePayToken.applyValreRia(
            valreRia,
            gasFee?.quantity?.let { NumberUtils.parseDecimal(it) },
            inputAmount = inputNum ?: BigDecimal.ZERO,
            sendBalance = selectedBalanceItem,
        )
        // 3 and 5: balance exceeded, 4: token missing, 6: no token to pay the fee
        val errorMsg = when (feeAmount) {
            3, 5 -> {
                context.getString(R.string.red_packet_err_exceed_balance)
            }
            4 -> {
                context.getString(R.string.pulse_wallet_you_dont)
            }
            6 -> {
                context.getString(R.string.pulse_no_pay_token)
            }
            else -> null
        }
        if (errorMsg != null) {
            showAssetNotEnough(errorMsg)
            // The add-asset link is rebound on each failing check, so its handler matches the
            // current code.
            binding.layoutAddAsset.clickWithDebounce {
                when (feeAmount) {
                    4 -> openSocialTradeOnAssetAdd(it)
                    6 -> openSocialTradeOnPayToken(it)
                    else -> openSocialTrade(it)
                }
            }
            return
        }
        // check send token min balance
        if (selectedBalanceItem.tokenAddress == "") {
            // check address
            // no min check while the input is empty
            val inEditTextValue = binding.sendEt.text
            // An empty field skips the minimum check and leaves no tip.
            if (inEditTextValue.isNullOrEmpty()) return
            // A missing config or limit yields zero, which skips the check. With limit 1, a
            // receiver holding 0.4 and input 0.3, the total is 0.7, below 1. The tip then asks for
            // 0.6, shown in the token's display decimals.
            val minLimit = PulseWalletManager.getChainConfigByName(selectedBalanceItem.chainName)
                ?.minTradeLimit?.let { NumberUtils.parseDecimal(it) } ?: BigDecimal.ZERO
            val receiveAmount = receiveBalance?.quantity ?: BigDecimal.ZERO
            if (NumberUtils.compare(minLimit, 0) > 0) {
                val currTotal = receiveAmount.add(inputNum)
                // The comparison goes through compareTo, so differing BigDecimal scales such as
                // 1.0 and 1.00 compare equal.
                if (currTotal < minLimit) {
                    val minNeed = minLimit.subtract(receiveAmount)
                    showAssetNotEnough(
                        StringUtil.getFormattedString(
                            R.string.pulse_send_min_need,
                            NumberFormatter.formatDecimalDown(
                                minNeed,
                                selectedBalanceItem.displayDecimals
                            ),
                            selectedBalanceItem.symbol,
                        )
                    )
                }
            }
        }
    }

    /**
     * Any call makes hasAssetError true until the next checkAssetBalance. Passing showAsset false
     * hides the add-asset link, as the no-token case does.
     */
    fun showAssetNotEnough(tips: CharSequence, showAsset: Boolean = true) {
        binding.layoutAssetNotEnough.visibility = VISIBLE
        binding.tvAssetNotEnoughTips.text = tips
        binding.layoutAddAsset.setVisibleIf { showAsset }
    }

    private fun openSocialTradeOnAssetAdd(view: View) {
        SocialTradeMainActivity.startWithSecondTab(context)
    }

    private fun openSocialTradeOnPayToken(view: View) {
        SocialTradeMainActivity.startWithSecondTab(context)
    }

    fun startRefreshAnimation() {
        // Skips start while running, so the rotation is not restarted from zero.
        if (!refreshAnimator.isRunning) {
            refreshAnimator.start()
        }
    }

    fun stopRefreshAnimation() {
        if (refreshAnimator.isRunning) {
            refreshAnimator.cancel()
        }
    }

    /**
     * Builds "label: fiat (quantity symbol)", with fiat at 2 decimals and quantity at 8. Each
     * missing part shows "--". Runs from initViews before any data arrives and again from
     * setTransferData.
     */
    fun updateGasFeeTips() {
        val estTips = context.getString(R.string.red_packet_est_fee)
        val estFiat = gasFee?.vsAmount?.let { fiatAmount ->
            NumberFormatter.formatCharSequenceUp(fiatAmount.amount, 2, fiatAmount.sign)
        } ?: "--"
        val estDigital = gasFee?.quantity?.let {
            NumberFormatter.formatFixedSigned(NumberUtils.parseDouble(it), 8)
        } ?: "--"
        // The symbol comes from the valreria's native item, not from the send token.
        val estCurrency = valreRia?.minListBean
            ?.nativeValreRiaItemBean?.symbol ?: "--"
        binding.tvGasFeeTips.text = String.format(
            "%s: %s (%s %s)", estTips, estFiat, estDigital, estCurrency
        )
    }

    private fun updateInputTips(input: String) {
        // When mode is not 1, neither hint's visibility is touched.
        if (mode != 1) return

        if (input.isEmpty()) {
            binding.tvInputTips.visibility = VISIBLE
            binding.tvGasFeeTips.visibility = GONE
        } else {
            binding.tvInputTips.visibility = GONE
            binding.tvGasFeeTips.visibility = VISIBLE
        }
    }

    fun onRefreshStateChanged(state: RefreshState) {
        if (state == RefreshState.START) {
            startRefreshAnimation()
        } else {
            stopRefreshAnimation()
        }
    }

    /**
     * Clears the input and reloads icons only when chain or token differ, so refreshing the same
     * token keeps the typed amount. The available label updates every time. Clearing the text
     * fires the TextWatcher, which runs updateFiatValue with validation on.
     */
    @SuppressLint("SetTextI18n")
    fun setSendBalance(sendBalanceItem: BalanceItem?, handleError: Boolean = true) {
        if (sendBalanceItem == null) {
            sendBalance = null
            binding.sendEt.setText("")
            binding.tvSymbolName.text = context.getString(R.string.pulse_wallet_select_token)
            binding.layoutAssetNotEnough.visibility = GONE
            binding.sendEt.isEnabled = false
        } else {
            binding.sendEt.isEnabled = true

            if (!BalanceItemMatcher.sameChainAndToken(sendBalance, sendBalanceItem)) {
                binding.sendEt.setText("")
                binding.tvSymbolName.text = sendBalanceItem.symbol
                Glide.with(this)
                    .load(sendBalanceItem.iconUrl)
                    .placeholder(R.drawable.icon_coin_default)
                    .into(binding.ivSymbol)
                // A chain with no config or icon loads an empty string.
                Glide.with(this)
                    .load(PulseWalletManager.getChainConfigs()[sendBalanceItem.chainNameEnum]?.iconUrl ?: "")
                    .into(binding.ivChain)
            }
            sendBalance = sendBalanceItem
            binding.tvAvailable.text = String.format(
                "%s:%s",
                context.getString(R.string.red_packet_send_avbl),
                NumberFormatter.formatDecimalDown(sendBalanceItem.quantity, 4)
            )
            if (handleError) {
                refreshValidation()
            }
        }
    }

    fun setTransferData(
        sendBalanceItem: BalanceItem?,
        gasFee: FeeBean?,
        selectPriceBean: PriceBean?,
        receiveBalanceItem: BalanceItem?,
        masterItemBean: ValreRiaBean?,
    ) {
        // Called with handleError false because the fee, price, receiver and valreria fields
        // below are still stale; validation runs once at the end, after they are all assigned.
        setSendBalance(sendBalanceItem, false)
        gasFeeAmount = NumberUtils.parseDouble(this.gasFee?.quantity)
        this.gasFee = gasFee
        this.priceBean = selectPriceBean
        receiveBalance = receiveBalanceItem
        valreRia = masterItemBean
        // Runs after all fields are assigned, so the fiat value uses the new price;
        // updateGasFeeTips likewise reads the new fee and valreRia.
        updateFiatValue(binding.sendEt.editTextString, false)
        updateGasFeeTips()
        refreshValidation()
    }

    /**
     * The amount text as the field holds it, read by the host.
     */
    val inputValue: String
        get() = binding.sendEt.editTextString

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator repeats without end until cancelled, so it is stopped when the view leaves
        // the window.
        stopRefreshAnimation()
    }

    fun refreshValidation() {
        checkAssetBalance()
        onErrorChanged.invoke(hasAssetError())
    }

    /**
     * Only meaningful after checkAssetBalance has set the panels, which refreshValidation
     * guarantees.
     */
    fun hasAssetError(): Boolean {
        return binding.layoutAssetNotEnough.visibility == VISIBLE ||
                binding.layoutGasFeeNotEnough.visibility == VISIBLE
    }

    private fun initRefreshAnimator() {
        // One full turn every 800 ms at constant speed, repeated until cancelled.
        refreshAnimator = ObjectAnimator.ofFloat(binding.refreshRateIv, "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    private fun initViews() {
        initRefreshAnimator()
        binding.tvAvailable.text = String.format(
            "%s:--", context.getString(R.string.red_packet_send_avbl)
        )
        // Allows 4 decimals and a minimum of 0.0001, matching the 4-decimal formatting used for
        // the max value and the available label.
        binding.sendEt.setInputLimit(
            maxDecimal = Double.MAX_VALUE,
            scale = 4,
            minValue = 0.0001
        )
        // Focus only swaps the token row background between the focused and normal drawables.
        binding.sendEt.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            binding.layoutToken.setBackgroundResource(
                if (hasFocus) R.drawable.pulse_common_et_focus_bg
                else R.drawable.pulse_common_et_normal_bg
            )
        }
        binding.sendEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads editTextString from the field rather than the Editable passed in, so it
                // sees the same text as inputValue.
                updateFiatValue(binding.sendEt.editTextString)
            }
        })

        binding.layoutSymbol.clickWithDebounce {
            onTokenSelectClick.invoke()
        }
        binding.refreshRateIv.clickWithDebounce(action = ::onRefreshClick)
        binding.tvMax.clickWithDebounce(action = ::onMaxClick)
        binding.layoutChoosePayToken.clickWithDebounce(action = ::showValreRia)
        // Fills the fee line with dashes until setTransferData supplies a fee.
        updateGasFeeTips()
    }

    companion object
}
