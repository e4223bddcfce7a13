/*
 * Lets the user enter how much of one token to send to a given receiver address, checks that
 * amount against the balance, the network fee and a chain minimum, and then opens the send
 * confirmation screen. Callers use start() to pass the balance item, the receiver and an optional
 * preset amount. onCreate reads these extras and then runs initData, initView, setupListeners,
 * observeViewModel and applyInitialAmount in that order. PaymasterViewModel holds the price, fee
 * and pay-token state, and its LiveData observers and the amount text watcher lead to
 * updateNextButtonState, which picks the error tip and enables or disables Next. The activity is
 * registered on EventBus from onCreate to onDestroy and closes itself when a send success event
 * arrives.
 */
package com.selnenor.pulse.ui.wallet.send

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.animation.LinearInterpolator

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider

import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySendAmountNewBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.SendTokenConfirmActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.event.SendTokenSuccessEvent
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

import java.math.BigDecimal

import kotlin.math.pow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.config.ApiConfig
import ext.getParcelableCompat
import ext.isVisibleIf
import ext.setClickableSpan
import app.ext.toSpannable
import app.wallet.valreria.computeFeeAmount
import app.wallet.valreria.matchesToken
import format.formatCharSequence
import format.formatDecimal
import format.formatDecimalDown
import app.util.maskString
import app.gasfee.GasFeePulsePointDialog
import numeric.compareNumber
import numeric.compareToBigDecimal
import numeric.divideDouble
import numeric.multiplyDouble
import numeric.setDebouncedClickListener
import numeric.toBigDecimalSafe
import numeric.toDoubleSafe
import wallet.paymaster.PaymasterViewModel
import wallet2.BalanceQuery
import report.reportMissing
import app.ui.SnackbarHelper

class SendAmountActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySendAmountNewBinding
    private var refreshAnimator: ObjectAnimator? = null
    /**
     * Assigned only after onCreate has checked that the item and its decimals are non-null; every
     * method that reads it runs after that point.
     */
    private lateinit var mBalanceItem: BalanceItem
    /**
     * Native token balance, fetched only when the chain has a positive minimum trade limit. It
     * stays null until the fetch callback runs, and the minimum check treats null as zero.
     */
    private var nativeBalanceItem: BalanceItem? = null
    /**
     * Sender wallet address for this chain. It may be empty after onCreate, and the Next handler
     * then tries ensureSmartWallets before continuing.
     */
    private var sourceAddress = ""
    private var walletAddress = ""
    /**
     * Stays zero when the chain has no config, which turns the minimum check in
     * updateNextButtonState off.
     */
    private var minTradeLimit = BigDecimal.ZERO

    /**
     * Upper bound passed to the amount input limit in initCoinInput.
     */
    private val maxValue = 1e18
    /**
     * Built on first access and scoped to this activity, so every call here shares one
     * PaymasterViewModel.
     */
    private val viewModel: PaymasterViewModel by lazy {
        ViewModelProvider(this)[PaymasterViewModel::class.java]
    }


    companion object {
        private const val KEY_BALANCE_ITEM = "key_balance_item"
        private const val KEY_WALLET_ADDRESS = "key_wallet_address"
        private const val KEY_AMOUNT = "key_amount"

        fun start(
            context: Context,
            address: String,
            balance: BalanceItem,
            amount: String = ""
        ) {
            val intent = Intent(context, SendAmountActivity::class.java)
            intent.putExtra(KEY_BALANCE_ITEM, balance)
            intent.putExtra(KEY_WALLET_ADDRESS, address)
            intent.putExtra(KEY_AMOUNT, amount)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                // NEW_TASK is added to CLEAR_TOP. Starting an activity from outside an Activity
                // requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySendAmountNewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        EventBus.getDefault().register(this)
        walletAddress = intent.getStringExtra(KEY_WALLET_ADDRESS).toString()
        val balance = intent.getParcelableCompat<BalanceItem>(KEY_BALANCE_ITEM)
        // Returns before any setup, so the later init calls never touch an uninitialized
        // mBalanceItem and the screen shows only the inflated layout.
        if (balance == null || balance.decimals == null) {
            balance.reportMissing()
            return
        }
        mBalanceItem = balance
        sourceAddress = PulseWalletManager.getWalletAddressByChain(mBalanceItem.chainName) ?: ""
        initData()
        initView()
        setupListeners()
        observeViewModel()
        // Runs after setupListeners, so the preset amount set here goes through the text watcher
        // into the view model before the price and fee are loaded.
        applyInitialAmount()
        GasFeePulsePointDialog.showIfNeeded(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRefreshAnimation()
        EventBus.getDefault().unregister(this)
    }

    private fun applyInitialAmount() {
        val amount = intent.getStringExtra(KEY_AMOUNT)
        if (amount.toDoubleSafe() > 0) {
            mBinding.coinNumEt.setText(
                amount.formatCharSequence(
                    mBalanceItem.decimals ?: 8
                )
            )
        }
        viewModel.loadPrice()
        viewModel.refresh()
    }

    private fun initData() {
        viewModel.setBalanceAndReceiver(mBalanceItem, walletAddress)
        val chainConfig =
            PulseWalletManager.getChainConfigByName(mBalanceItem.chainName) ?: return
        minTradeLimit = chainConfig.minTradeLimit.toBigDecimalSafe()
        if (minTradeLimit.compareNumber(0) > 0) {
            // Errors go to ignoreError, which does nothing, so on failure nativeBalanceItem stays
            // null and counts as zero.
            PulseWalletManager.getBalance(
                BalanceQuery(
                    walletType = "EOA_SOLANA",
                    address = walletAddress,
                    chain = mBalanceItem.chainNameEnum,
                    symbols = listOf(chainConfig.nativeTokenSymbol)
                ), {
                    // The native token is the entry with an empty token address.
                    nativeBalanceItem = it.balanceItemList.firstOrNull { balance ->
                        balance.tokenAddress == ""
                    }
                    // Recomputes the fiat value and, through it, the button state with the new
                    // native balance. This only happens if a price is already known.
                    updateFiatValue()
                }, ::ignoreError
            )
        }
    }

    private fun initView() {
        initCoinInput()
        // The available balance is shown with six decimals, whatever displayDecimals is.
        val amount = mBalanceItem.quantity.formatDecimalDown(6)
        mBinding.availableNumTv.text = String.format("%s %s", amount, mBalanceItem.symbol)
        // When the item has no icon URL, the asset URL for the symbol is used instead.
        ImageUtil2.loadImage(
            mContext,
            mBinding.coinIv,
            mBalanceItem.iconUrl.ifEmpty { ApiConfig.getAssetUrl(mBalanceItem.symbol) },
            R.drawable.icon_coin_default
        )
        ImageUtil2.loadAvatar(
            mContext,
            mBinding.ivChain,
            PulseWalletManager.getChainConfigByName(mBalanceItem.chainName)?.iconUrl ?: ""
        )
        mBinding.tvAddress.text =
            walletAddress.maskString()
        // Needed so the clickable "add funds" span that updateNextButtonState puts into noticeTv
        // responds to taps.
        mBinding.noticeTv.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeViewModel() {
        viewModel.priceData.observe(this) { updateFiatValue() }
        viewModel.valreRiaData.observe(this) { updateNextButtonState() }
        viewModel.loadingData.observe(this) {
            // The spinner is driven only while the refresh icon is visible. showErrorTips shows
            // that icon only for fee state 1.
            if (mBinding.ivRefresh.isVisible) {
                if (it) {
                    startRefreshAnimation()
                } else {
                    stopRefreshAnimation()
                }
            }
        }
    }

    private fun setupListeners() = mBinding.run {
        backIv.setDebouncedClickListener { finish() }
        ivRefresh.setDebouncedClickListener {
            // Ignores taps while a refresh spin is still running, so one refresh is not started on
            // top of another.
            if (refreshAnimator?.isRunning == true) return@setDebouncedClickListener
            startRefreshAnimation()
            viewModel.refreshIfFeeLoaded()
        }
        // Fills in the largest amount that can be sent. When the fee is paid in the same token,
        // the fee is taken off. For example, a quantity of 10 and a computeFeeAmount of 0.3 gives
        // 9.7. A result below zero is clamped to 0.
        maxTv.setDebouncedClickListener {
            // Uses the explicitly selected pay option, or else the user's saved choice. When both
            // are null, the full quantity is used.
            val valreRia = viewModel.valreRia.run {
                selectValreRia ?: getUserSelectValreRia()
            }
            var amount = if (valreRia == null) {
                mBalanceItem.quantity
            } else {
                if (valreRia.matchesToken(mBalanceItem.tokenAddress)) {
                    val fee =
                        viewModel.estimatedFee?.toBigDecimal() ?: BigDecimal.ZERO
                    mBalanceItem.quantity - valreRia.computeFeeAmount(fee)
                } else {
                    mBalanceItem.quantity
                }
            }
            if (amount.compareNumber(0) < 0) {
                amount = BigDecimal.ZERO
            }
            coinNumEt.setText(
                amount.formatDecimalDown(mBalanceItem.displayDecimals)
            )
        }
        // Checks run in order: a positive amount, no more than the balance, then a known sender
        // address. The amount is a Double here, and that Double is what goes to the confirm
        // screen.
        nextTv.setDebouncedClickListener {
            val amount = coinNumEt.editTextValue
            if (amount <= 0) {
                SnackbarHelper.showWarningRes(R.string.shareThequantityc)
                return@setDebouncedClickListener
            }
            // For example, entering 5.5 with a balance of 5 shows the balance warning and stops
            // here.
            if (amount.compareToBigDecimal(mBalanceItem.quantity) > 0) {
                SnackbarHelper.showWarningRes(R.string.Errcode_35001)
                return@setDebouncedClickListener
            }
            // With no sender address yet, smart wallets are created or loaded first and the
            // address is read again. If it is still empty, only FundsFailed is shown.
            if (sourceAddress.isEmpty()) {
                showLoading()
                PulseWalletManager.ensureSmartWallets(
                    onSuccess = {
                        dismissLoading()
                        sourceAddress =
                            PulseWalletManager.getWalletAddressByChain(mBalanceItem.chainName)
                                ?: ""
                        if (sourceAddress.isEmpty()) {
                            SnackbarHelper.showWarningRes(R.string.FundsFailed)
                            return@ensureSmartWallets
                        }
                        startSendConfirm(amount)
                    },
                    onFail = {
                        dismissLoading()
                        SnackbarHelper.showWarning(it.errorMsg)
                    }
                )
                return@setDebouncedClickListener
            }
            startSendConfirm(amount)
        }
        // Each edit sends the parsed amount to the view model and then refreshes the fiat value.
        // Once a price is known, that refresh also re-runs the button state.
        coinNumEt.addTextChangedListener(afterTextChanged = {
            viewModel.setCustomAmount(it.toBigDecimalSafe())
            updateFiatValue()
        })
        // Passes the current input amount so the view model can handle the pay token choice for
        // it.
        viewChoosePayToken.setDebouncedClickListener {
            viewModel.submitTransaction(this@SendAmountActivity, coinNumEt.inputBigDecimal)
        }
    }

    /**
     * Any tip shown here also disables Next. The refresh icon appears only when showRefresh is
     * true.
     */
    private fun showErrorTips(errorTips: CharSequence, showRefresh: Boolean = false) {
        mBinding.run {
            layoutError.isVisible = true
            noticeTv.text = errorTips
            nextTv.isEnabled = false
            ivRefresh.isVisibleIf { showRefresh }
        }
    }


    /**
     * For example, a price of 2.5 and an input of 4 show "≈" with the currency sign and 10 to two
     * decimals. With no positive price it returns at once, leaving the old text and the button
     * state unchanged.
     */
    private fun updateFiatValue() {
        val price = viewModel.priceData.value ?: 0.0
        if (price <= 0) return
        val current = mBinding.coinNumEt.inputBigDecimal
        val value = current.multiplyDouble(price)
        mBinding.tvValue.text = String.format(
            "≈%s",
            value.formatDecimalDown(2, PulseSettingManager.getCurrencySign())
        )
        updateNextButtonState()
    }

    private fun initCoinInput() {
        mBinding.tvSymbolName.text = mBalanceItem.symbol
        // The smallest step is 10 to the power of minus displayDecimals. For example, 4 display
        // decimals give 0.0001.
        mBinding.coinNumEt.setInputLimit(
            maxValue,
            mBalanceItem.displayDecimals,
            1.0.divideDouble(10.0.pow(mBalanceItem.displayDecimals))
        )
    }

    private fun stopRefreshAnimation() {
        refreshAnimator?.cancel()
        refreshAnimator = null
    }

    /**
     * Every re-evaluation first stops the refresh spin and resets the text colour. Only the
     * over-balance states turn the text red again.
     */
    private fun updateNextButtonState() {
        stopRefreshAnimation()
        mBinding.coinNumEt.setTextColor(getColor(R.color.pulse_text1))
        // A null parsed input counts as zero for the fee view and the minimum check.
        val inputAmount = mBinding.coinNumEt.inputBigDecimal ?: BigDecimal.ZERO
        val feeAmount = viewModel.estimatedFee?.toBigDecimal()
        val valreRia = viewModel.valreRiaData.value
        val feeState = mBinding.viewChoosePayToken.applyValreRia(
            valreRiaBean = valreRia,
            gasFee = feeAmount,
            inputAmount = inputAmount,
            sendBalance = mBalanceItem
        )
        // Empty or zero input disables Next and hides the error without a message. This is checked
        // after applyValreRia so the pay token view still gets the new amount.
        if (mBinding.coinNumEt.text.toDoubleSafe() <= 0) {
            mBinding.layoutError.isVisible = false
            mBinding.nextTv.isEnabled = false
            return
        }
        // fee state code reported by the pay token view
        when (feeState) {
            // State codes come from applyValreRia. 1 shows the no-fee tip with a refresh icon,
            // but only once loading has finished. 2 disables Next without a message. 3 and 5 are
            // over balance. 4 is a plain tip. 6 is no pay token. Any other value falls through to
            // the minimum-limit check.
            1 -> {
                // While a load is still running, state 1 leaves the current tip as it is and
                // returns.
                if (viewModel.loadingData.value != true) {
                    showErrorTips(getString(R.string.pulse_no_network_fee), true)
                }
                return
            }

            2 -> {
                mBinding.layoutError.isVisible = false
                mBinding.nextTv.isEnabled = false
                return
            }

            3, 5 -> {
                val addFunds = getString(R.string.pulse_wallet_add_funds)
                val text = getString(R.string.red_packet_err_exceed_balance)
                val errorTips = String.format("%s %s", text, addFunds)
                showErrorTips(
                    errorTips
                        .toSpannable()
                        .setClickableSpan(
                            text = addFunds,
                            textColor = getColor(R.color.pulse_text1),
                            underlineText = false,
                            onClick = { openReceiveTokenForFunds() }
                        )
                )
                mBinding.coinNumEt.setTextColor(getColor(R.color.pulse_red))
                return
            }

            4 -> {
                val tip = getString(R.string.pulse_wallet_you_dont)
                showErrorTips(tip)
                return
            }

            6 -> {
                val addFunds = getString(R.string.pulse_wallet_add_funds)
                val text = getString(R.string.pulse_no_pay_token)
                val errorTips = String.format("%s %s", text, addFunds)
                showErrorTips(
                    errorTips
                        .toSpannable()
                        .setClickableSpan(
                            text = addFunds,
                            textColor = getColor(R.color.pulse_text1),
                            underlineText = false,
                            onClick = { openReceiveTokenForPayToken() }
                        )
                )
                return
            }
        }
        // Applies only when a positive chain minimum exists, the token being sent is the native
        // one (empty token address), and the field is not empty.
        if (minTradeLimit.compareNumber(0) > 0
            && mBalanceItem.tokenAddress == ""
            && mBinding.coinNumEt.text.isNullOrEmpty().not()
        ) {
            val quantity = nativeBalanceItem?.quantity ?: BigDecimal.ZERO
            // For example, a limit of 0.01, a native balance of 0.004 and an input of 0.003 give
            // 0.007. That is below the limit, so the tip asks for 0.01 − 0.004 = 0.006. The input
            // is not subtracted from the amount shown.
            val totalAmount = quantity + inputAmount
            if (totalAmount < minTradeLimit) {
                val needVal = minTradeLimit - quantity
                val amount = needVal.formatDecimal(mBalanceItem.displayDecimals)
                showErrorTips(
                    StringUtil.getFormattedString(
                        R.string.pulse_send_min_need,
                        amount,
                        mBalanceItem.symbol
                    )
                )
                return
            }
        }
        // Reached only when no fee state returned early and the minimum check passed.
        mBinding.run {
            layoutError.isVisible = false
            nextTv.isEnabled = true
        }
    }

    /**
     * One full turn every 800 ms, repeating until cancelled. A new animator is built on each start
     * because stopRefreshAnimation drops the old one.
     */
    private fun createRefreshAnimator() {
        refreshAnimator = ObjectAnimator.ofFloat(mBinding.ivRefresh, "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    private fun startRefreshAnimation() {
        // Keeps a second start from replacing an animator that is still spinning.
        if (refreshAnimator?.isRunning == true) {
            return
        }
        createRefreshAnimator()
        refreshAnimator?.start()
    }

    /**
     * Error callback for the native balance fetch; it drops the error.
     */
    private fun ignoreError(e: SelnenorException) {

    }

    /**
     * Opens the receive screen for the sending token from the over-balance tip.
     */
    private fun openReceiveTokenForFunds() {
        ReceiveTokenActivity.startFromBalance(this, mBalanceItem)
    }

    /**
     * Opens the same receive screen from the no-pay-token tip, also passing the sending token's
     * balance item.
     */
    private fun openReceiveTokenForPayToken() {
        ReceiveTokenActivity.startFromBalance(this, mBalanceItem)
    }

    /**
     * Delivered on the main thread. The screen closes after a send finishes, so the user does not
     * come back to a stale amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendSuccessEvent(event: SendTokenSuccessEvent) {
        finish()
    }

    /**
     * Lays the window out full screen with no status bar colour.
     */
    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings
            .enableFullScreen()
            .clearStatusBarColor()
    }

    /**
     * Needs both the selected pay option and the native fee option from the view model's current
     * data. If either is missing, it shows FundsFailed and does not navigate.
     */
    private fun startSendConfirm(amount: Double) {
        val selectValreRia = viewModel.valreRiaData.value?.selectValreRia
        val feeValreRia = viewModel.valreRiaData.value?.getNativeValreRia()
        if (selectValreRia == null || feeValreRia == null) {
            SnackbarHelper.showWarningRes(R.string.FundsFailed)
            return
        }
        SendTokenConfirmActivity.start(
            context = mContext,
            amount = amount,
            senderAddress = sourceAddress,
            receiverAddress = walletAddress,
            balance = mBalanceItem,
            valreRiaItemBean = selectValreRia,
            nativeMasterItemBean = feeValreRia
        )
    }
}
