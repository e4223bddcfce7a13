/*
 * Lets the user enter an amount of a chosen token for a red packet, and shows that token's
 * available balance, an approximate fiat value and an error area. setBalances stores the send
 * balance, native balance and two price beans, then redraws the fiat line and validates once. Each
 * text edit runs afterTextChanged, then updateFiatValue, checkAndNotifyError and validateInput.
 * The error state lives only in the visibility of layoutAssetNotEnough, which onErrorChanged and
 * isAssetNotEnough read back. Prices should be set before editing, because the fiat line and the
 * minimum-amount check both read them.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.wallet.ui.BalanceItemMatcher
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSendTokenAmountBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import ext.visibleIf
import formatter.formatAmount
import formatter.formatFixedSigned
import formatter.formatMinAmount
import numeric.compareDecimal
import numeric.divideBy
import numeric.setOnSingleClickListener
import numeric.toDecimal
import numeric.decimal
import formatting.amountText
import app.wallet.model.priceToDecimal

class TokenSendAmountView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    
    companion object
    
    var onRefresh: () -> kotlin.Unit = {}
        set

    var onTokenSelectClick: () -> kotlin.Unit = {}
        set

    var onInputChanged: () -> kotlin.Unit = {}
        set

    var onErrorChanged: (Boolean) -> kotlin.Unit = {}
        set

    /**
     * This bean drives the fiat text in its own vsCurrency, while selectedUsdPriceBean below feeds
     * only the minimum-USD check in validateInput.
     */
    private var selectedPriceBean: PriceBean? = null
    private var selectedUsdPriceBean: PriceBean? = null

    private var nativeBalanceItem: BalanceItem? = null
    
    /**
     * Inflating with this as parent attaches the layout's views directly to this LinearLayout.
     */
    private val binding: LayoutSendTokenAmountBinding =
        LayoutSendTokenAmountBinding.inflate(LayoutInflater.from(context), this)
    
    private var selectedBalanceItem: BalanceItem? = null

    /**
     * The init block is declared after binding, so binding is already inflated when initViews
     * runs.
     */
    init {
        orientation = VERTICAL

        initViews()
    }
    
    private fun initViews() {
        binding.tvAvailable.text = String.format(
            "%s:--",
            context.getString(R.string.red_packet_send_avbl)
        )
        // The 4 here matches decimal = 4, used when Max fills the field and when the available
        // balance is shown.
        binding.sendEt.setInputLimit(
            Double.MAX_VALUE,
            4,
            0.0001
        )
        binding.sendEt.setOnFocusChangeListener { view, hasFocus ->
            binding.layoutToken.setBackgroundResource(
                if (hasFocus) R.drawable.pulse_common_et_focus_bg
                else R.drawable.pulse_common_et_normal_bg
            )
        }
        binding.sendEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This reads the field's own editTextString rather than s, then updates the fiat line
            // with error handling on, so each edit revalidates and fires onInputChanged.
            override fun afterTextChanged(s: Editable?) {
                val input = binding.sendEt.editTextString
                updateFiatValue(input)
            }
        })
        binding.layoutSymbol.setOnSingleClickListener {
            onTokenSelectClick.invoke()
        }
        // setText goes through the TextWatcher, so filling the whole balance also refreshes the
        // fiat value and validation; it does nothing while no token is selected.
        binding.tvMax.setOnSingleClickListener {
            selectedBalanceItem?.let {
                binding.sendEt.setText(it.quantity.formatAmount(decimal = 4))
            }
        }
        binding.layoutAddAsset.setOnSingleClickListener {
            SocialTradeMainActivity.startWithSecondTab(context)
        }
    }

    /**
     * Null clears and disables the field and hides the error. A token on a different chain or with
     * a different address clears the input and reloads both icons, while the same token keeps what
     * the user typed.
     */
    fun updateSendBalance(sendBalanceItem: BalanceItem?, handleError: Boolean = true) {
        if (sendBalanceItem == null) {
            selectedBalanceItem = null
            binding.sendEt.setText("")
            binding.tvSymbolName.text =
                context.getString(R.string.pulse_wallet_select_token)
            binding.layoutAssetNotEnough.isVisible = false
            binding.sendEt.isEnabled = false
        } else {
            this.binding.sendEt.isEnabled = true
            // check and update icon
            if (!BalanceItemMatcher.sameChainAndToken(selectedBalanceItem, sendBalanceItem)) {
                binding.sendEt.setText("")
                binding.tvSymbolName.text = sendBalanceItem.symbol
                Glide.with(this)
                    .load(sendBalanceItem.iconUrl)
                    .placeholder(R.drawable.icon_coin_default)
                    .into(binding.ivSymbol)
                Glide.with(this)
                    .load(PulseWalletManager.getChainConfigs()[sendBalanceItem.chainNameEnum]?.iconUrl ?: "")
                    .into(binding.ivChain)
            }
            this.selectedBalanceItem = sendBalanceItem
            binding.tvAvailable.text = String.format(
                "%s:%s",
                context.getString(R.string.red_packet_send_avbl),
                sendBalanceItem.quantity.formatAmount(
                    4
                )
            )
            // setBalances passes false so validation waits until the prices and native balance are
            // stored.
            if (handleError) checkAndNotifyError()
        }
    }

    fun setBalances(
        sendBalanceItem: BalanceItem?,
        nativeBalanceItem: BalanceItem?,
        selectPriceBean: PriceBean?,
        selectUsdPriceBean: PriceBean?
    ) {
        // Validation is held back in both this call and updateFiatValue, so checkAndNotifyError
        // runs exactly once, after all four values are set.
        updateSendBalance(sendBalanceItem, false)
        this.nativeBalanceItem = nativeBalanceItem
        this.selectedPriceBean = selectPriceBean
        this.selectedUsdPriceBean = selectUsdPriceBean
        val input = binding.sendEt.editTextString
        updateFiatValue(input, false)
        checkAndNotifyError()
    }

    fun getInputValue(): String {
        return binding.sendEt.editTextString
    }

    /**
     * Without a price it shows "≈--" plus the fiat currency from settings, and empty input shows
     * zero with two decimals. Otherwise input × price is formatted to two decimals; for example,
     * input "2" at price 1.5 gives 3.
     */
    fun updateFiatValue(input: String, handleError: Boolean = true) {
        val price = selectedPriceBean
        val currencySign = PulseSettingManager.getCurrencySignFor(price?.vsCurrency).orEmpty()
        if (price == null) {
            binding.tvValue.setText(
                String.format(
                    "≈--%s",
                    PulseSettingManager.getFiatCurrency()
                )
            )
        } else if (input.isEmpty()) {
            binding.tvValue.setText(
                String.format(
                    "≈%s",
                    formatFixedSigned(
                        0.0,
                        2,
                        currencySign
                    )
                )
            )
        } else {
            val fiatValue = input.toDecimal()
                .multiply(price.priceToDecimal())
            binding.tvValue.setText(
                String.format(
                    "≈%s",
                    amountText(
                        fiatValue,
                        2,
                        currencySign,
                    )
                )
            )
        }
        if (handleError) checkAndNotifyError()
        // onInputChanged fires on every call, even when handleError is false.
        onInputChanged.invoke()
    }

    /**
     * validateInput must run first, because onErrorChanged reports the visibility it sets.
     */
    private fun checkAndNotifyError() {
        validateInput()
        onErrorChanged.invoke(isAssetNotEnough())
    }

    /**
     * This is true for any shown error, including no token selected, below-minimum and
     * over-balance, not only a shortfall.
     */
    fun isAssetNotEnough(): Boolean {
        return binding.layoutAssetNotEnough.isVisible
    }

    /**
     * The checks run in order and the first match wins: no token, non-positive input (error
     * hidden), below the minimum USD value (no add-asset button), above the balance, and otherwise
     * the error is hidden.
     */
    private fun validateInput() {
        val token = selectedBalanceItem ?: run {
            showError(
                context.getString(R.string.red_packet_err_tips_boost)
            )
            return@validateInput
        }
        val inputValue = binding.sendEt.inputBigDecimal!!
        if (compareDecimal(inputValue, 0) <= 0) {
            binding.layoutAssetNotEnough.isVisible = false
            return@validateInput
        }
        val tokenUsdValue = inputValue.multiply(selectedUsdPriceBean.priceToDecimal())
        // Example: a minimum of 1 USD at a USD price of 0.5 gives minValue 2 tokens, so input 1
        // (worth 0.5 USD) shows the "enter at least 2" error.
        val minUsdAmount = decimal(SocialCastManager.getInstance().castLimit.redPacketMinAmount)
        // input is worth less than the minimum USD amount
        if (!TextUtils.isEmpty(binding.sendEt.editTextString) && tokenUsdValue < minUsdAmount) {
            val minValue = minUsdAmount.divideBy(selectedUsdPriceBean.priceToDecimal())
            val minValueText = minValue.formatMinAmount(decimal = 4)
            showError(
                StringUtil.getFormattedString(
                    R.string.red_packet_err_enter_litter,
                    minValueText,
                    token.symbol
                ),
                false,
            )
            return@validateInput
        }
        binding.layoutAddAsset.isVisible = true
        // This compares against the whole token quantity, so sending the exact balance passes.
        if (inputValue > token.quantity) {
            showError(
                context.getString(R.string.red_packet_err_exceed_balance),
            )
            return@validateInput
        }
        val nativeBalance = nativeBalanceItem
        if (nativeBalance == null) {
            binding.layoutAssetNotEnough.isVisible = false
            return@validateInput
        }
        binding.layoutAssetNotEnough.isVisible = false
    }

    /**
     * Calling this directly does not fire onErrorChanged, and the next checkAndNotifyError may
     * hide the message again.
     */
    fun showError(tips: CharSequence, showAsset: Boolean = true) {
        binding.layoutAssetNotEnough.isVisible = true
        binding.tvAssetNotEnoughTips.text = tips
        // add asset btn is shown only when showAsset is set
        binding.layoutAddAsset.visibleIf { showAsset }
    }
}
