/*
 * Runs the confirmation screen for sending a token: it reads the amount, both addresses, the
 * balance item and two fee-payment items from the intent, shows them, and then keeps the fee,
 * price and balance views current. loadNetworkFee asks the asset service for a fee quote; on
 * success it stores networkFee, starts fetchValreRiaMinList and fetchTokenPrices, and starts a
 * 60-second timer whose finish calls loadNetworkFee again. The async callbacks overwrite shared
 * fields (networkFee, prices, selectValreRia, nativeValreRia), and the balance check and the
 * submit read whatever values are current. Confirming goes through executeTransfer to one of two
 * send paths, and both end in submitTransferRequest and then the success or failure handler.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySendTokenConfirmBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.event.SendTokenSuccessEvent
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import app.ext.ActivityUtils
import app.ext.ViewUtils2
import app.config.ApiConfig
import app.net.callback.SelnenorCallback
import app.valreria.ValreRiaApi
import app.ui.SnackbarHelper
import app.util.NumberFormatter
import app.wallet.model.getBalanceChainName
import app.wallet.valreria.ValreRiaUtils
import app.wallet.popup.WalletHelper
import logging.ErrorLogger
import hex.HexUtils
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import numeric.NumberUtils
import numeric.ViewClickBinder
import valreria.PayFeeService
import java.math.BigDecimal
import java.util.Locale

@NBSInstrumented
class SendTokenConfirmActivity : BaseActivity() {

    private lateinit var binding: ActivitySendTokenConfirmBinding

    // Data from intent
    private lateinit var balanceItem: BalanceItem
    /**
     * Whole token units, not base units: executeTransfer and loadNetworkFee scale it by
     * 10^decimals, so 1.5 with 6 decimals becomes 1500000.
     */
    private var amount = 0.0
    /**
     * Set through a string template in onCreate, so a missing extra becomes the text "null" rather
     * than a Kotlin null.
     */
    private var walletAddress = ""
    private var receiverAddress = ""

    // Pricing & fee
    private var tokenPrice = 0.0
    /**
     * Fiat price of the chain's native token, taken from the price entry whose tokenAddress is
     * empty; it stays 0 until such an entry arrives.
     */
    private var nativePrice = 0.0
    /**
     * Fee in whole native-token units from the latest quote; 0 until the first quote succeeds, and
     * read by the fee display, the balance check and the submitted params.
     */
    private var networkFee = 0.0
    /**
     * The item that pays the fee; fetchValreRiaMinList replaces it only with an item of the same
     * payment type, and its isPulseScore flag picks the send path.
     */
    private lateinit var selectValreRia: ValreRiaItemBean
    /**
     * Its balance is treated as the native-token balance in checkBalanceSufficient, and a newer
     * non-null item from the min-list query replaces it.
     */
    private lateinit var nativeValreRia: ValreRiaItemBean

    // Currency
    private var currency = "USD"
    /**
     * Both currency fields are overwritten from PulseSettingManager in onCreate; these literals
     * apply only before that.
     */
    private var currencySymbol = "$"

    // Countdown timer
    private lateinit var countDownTimer: CountDownTimer
    private val valreRiaApi = ValreRiaApi()
    /**
     * Kept so showBalanceWarning can re-append the link after it replaces the warning text.
     */
    private var addFundsLink: CharSequence = ""

    /**
     * Activity 入口：接收转账金额、收件人、钱包与资产信息，再继续展示确认面板。
     */
    companion object {
        fun start(
            context: Context,
            amount: Double,
            senderAddress: String,
            receiverAddress: String,
            balance: BalanceItem,
            valreRiaItemBean: ValreRiaItemBean,
            nativeMasterItemBean: ValreRiaItemBean,
        ) {
            val intent = Intent(context, SendTokenConfirmActivity::class.java)
            // These keys must match the reads in onCreate; the balance item is read with
            // intent.getParcelableExtra and the two ValreRia items through
            // ActivityUtils.getParcelableExtra.
            intent.putExtra("key_amount", amount)
            intent.putExtra("key_balance_item", balance)
            intent.putExtra("key_wallet_address", senderAddress)
            intent.putExtra("key_receiver_address", receiverAddress)
            intent.putExtra("key_valreria_item", valreRiaItemBean)
            intent.putExtra("key_native_item", nativeMasterItemBean)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySendTokenConfirmBinding.inflate(layoutInflater)
        setContentView(this.binding.root)

        // Read once per screen; the code and sign are used for every fiat string and are sent as
        // vsCurrency in both requests.
        currency = PulseSettingManager.getFiatCurrency()
        currencySymbol = PulseSettingManager.getCurrencySign()

        amount = intent.getDoubleExtra("key_amount", 0.0)
        walletAddress = "${intent.getStringExtra("key_wallet_address")}"
        receiverAddress = "${intent.getStringExtra("key_receiver_address")}"

        val tempBalance: BalanceItem? = intent.getParcelableExtra("key_balance_item") //balance item
        val tempPmItem: ValreRiaItemBean? = ActivityUtils.getParcelableExtra(intent,"key_valreria_item")
        val tempNativePmItem: ValreRiaItemBean? = ActivityUtils.getParcelableExtra(intent,"key_native_item")
        val balance = tempBalance
        val pmItem = tempPmItem
        val nativePmItem = tempNativePmItem
        // The screen needs all three parcelables and non-null decimals; if any is missing it logs
        // and returns before initView, so the lateinit fields stay unset and no listeners are
        // bound.
        if (
            balance == null || balance.decimals == null || pmItem == null || nativePmItem == null
        ) {
            ErrorLogger.logError(balance)
            return
        }
        balanceItem = balance

        selectValreRia = pmItem
        nativeValreRia = nativePmItem

        // initView creates the timer and the link text; bindListeners comes after it, so taps only
        // arrive once the views are filled.
        initView()
        bindListeners()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The timer is created in initView, which the early return in onCreate skips, hence the
        // check; cancelling stops onFinish from starting another fee load after destroy.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun bindListeners() {
        ViewClickBinder.setOnSingleClick(binding.backIv) {
            finish()
        }

        // Taps closer together than 1000 ms are dropped, and confirming is also blocked while the
        // balance warning is visible, on top of the button being disabled.
        ViewClickBinder.setOnIntervalClick(binding.confirmTv, 1000) {
            if (binding.balanceNotEnoughTv.isVisible) {
                return@setOnIntervalClick
            }
            confirmTransfer()
        }

        binding.cancelTv.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        // An empty icon URL falls back to the asset URL that ApiConfig builds from the symbol.
        val iconUrl = balanceItem.iconUrl.ifEmpty {
            ApiConfig.getAssetUrl(balanceItem.symbol)
        }
        ImageUtil2.loadImage(
            mContext,
            binding.coinIv,
            iconUrl,
            R.drawable.icon_coin_default
        )

        // Chain icon
        val chainConfig = PulseWalletManager.getChainConfigs()[balanceItem.chainNameEnum]
        // The same chain icon goes into both network views; a missing chain config passes a null
        // model to Glide.
        Glide.with(this)
            .load(chainConfig?.iconUrl)
            .into(binding.networkIv)
        Glide.with(this)
            .load(chainConfig?.iconUrl)
            .into(binding.networkIv2)


        binding.coinNameTv.text = balanceItem.symbol
        // The amount is shown with 6 decimal places, and both addresses are masked by
        // NumberFormatter.
        binding.coinValueTv.text = NumberFormatter.formatFixedSigned(amount, 6)
        binding.receiveAddressTv.text = NumberFormatter.maskAddress(receiverAddress)
        binding.walletAddressTv.text = NumberFormatter.maskAddress(walletAddress)
        binding.networkTv.text = balanceItem.getBalanceChainName()

        // Both calls start async work; the fee display below first renders with networkFee 0 and
        // is refreshed when the quote and min list arrive.
        loadNetworkFee()
        checkSolanaFirstDeploy()

        // Insufficient balance message + "Add Funds" link
        val addFundsStr = StringUtil.getFormattedString(R.string.pulse_wallet_add_funds)
        // Each span covers the whole string: underline, a click that opens ReceiveTokenActivity
        // for this balance item, and the text1 color. The ClickableSpan receives taps only because
        // LinkMovementMethod is set below.
        val sp = SpannableString(addFundsStr)
        sp.setSpan(UnderlineSpan(), 0, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ReceiveTokenActivity.startFromBalance(mContext, balanceItem)
            }
        }, 0, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.pulse_text1
                )
            ),
            0,
            sp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        addFundsLink = sp
        // Appended to the view's current text; showBalanceWarning later rewrites the text and
        // appends the link again.
        binding.balanceNotEnoughTv.append(sp)
        binding.balanceNotEnoughTv.movementMethod = LinkMovementMethod.getInstance()
        binding.balanceNotEnoughTv.isLongClickable = false

        updateFeeDisplay()
        initCountDownTimer()

    }

    /**
     * 使用积分支付手续费的路径发起 token 转账。
     */
    private fun sendViaPulseScore(
        amountEvStr: String,
        tokenDecimals: Int,
        onSuccess: (TransferResultBean) -> Unit,
        onFailed: (SelnenorException) -> Unit
    ) {
        // Score-paid path: on success the returned userOpHash goes to submitTransferRequest, and a
        // failure goes straight to onFailed without a backend call.
        val tokenAddress = balanceItem.tokenAddress
        PayFeeService.sendTokenTransfer(
            activity = this,
            tokenAddress = tokenAddress,
            chainName = balanceItem.chainName,
            recipient = receiverAddress,
            amount = amountEvStr,
            onSuccess = { _, userOpHash ->
                submitTransferRequest(tokenDecimals, userOpHash, onSuccess, onFailed)
            },
            onFail = onFailed
        )
    }
    
    // 下一轮报价刷新的倒计时，到 0 后重新拉取手续费与价格。
    private fun initCountDownTimer() {
        // 60 s in 1 s ticks; each tick shows whole seconds left, so 42000 ms remaining shows 42.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeStr = StringUtil.getFormattedString(
                    R.string.pulse_wallet_update_quote,
                    (millisUntilFinished / 1000).toString()
                )
                binding.countDownTv.text = timeStr
            }

            // onFinish refreshes the quote, and only a successful fee load restarts the timer, so
            // a failed load ends the refresh cycle.
            override fun onFinish() {
                binding.countDownTv.text = "..."
                loadNetworkFee()
            }
        }
    }

    private fun confirmTransfer() {
        // Returns without showing the loader when decimals are null or the amount is not positive.
        val decimals = balanceItem.decimals ?: return
        if (amount <= 0.0) return

        // The loader is dismissed only by onTransferSuccess or onTransferFailed.
        showLoading()

        executeTransfer(
            tokenDecimals = decimals,
            onSuccess = { result ->
                onTransferSuccess(result)
            },
            onFailed = { error ->
                onTransferFailed(error)
            }
        )
    }


    private fun executeTransfer(
        tokenDecimals: Int,
        onSuccess: (TransferResultBean) -> Unit,
        onFailed: (SelnenorException) -> Unit
    ) {
        // The amount is scaled to base units with mulPrecise and rendered with
        // NumberUtils.toPlainString, e.g. 0.25 with 18 decimals gives 250000000000000000.
        val amountEvStr = NumberUtils.toPlainString(
            NumberUtils.mulPrecise(amount, Math.pow(10.0, tokenDecimals.toDouble()))
        )

        // Reads the current selection, which fetchValreRiaMinList may have replaced after the
        // screen opened.
        val isPulseScorePayment = selectValreRia.isPulseScore

        if (isPulseScorePayment) {
            sendViaPulseScore(amountEvStr, tokenDecimals, onSuccess, onFailed)
        } else {
            sendViaValreria(amountEvStr, tokenDecimals, onSuccess, onFailed)
        }
    }


    //报价费用 feeValueEv
    private fun loadNetworkFee() {
        // Without decimals no fee can be quoted: the fee views show "--", prices are still
        // fetched, and the timer is not started.
        val decimals = balanceItem.decimals
        if (decimals == null) {
            binding.networkFeeTv.text = "--"
            binding.gasFeeFiatValueTv.text = "--"
            ErrorLogger.logError(balanceItem)
            fetchTokenPrices()
            return
        }
        //当前交易金额
        val amountEv = NumberUtils.mul(
            this.amount, Math.pow(10.0, decimals.toDouble())
        )

        // The quote comes back as feeValueEv in native base units and is divided by 10^native
        // decimals, e.g. 21000000000000 with 18 decimals gives 0.000021. Null native decimals
        // become 0, so the divisor is 1. The success path exits if the activity is destroyed or
        // the chain config is missing, and the timer is not restarted then. The fee text is 8
        // places followed directly by the native symbol.
        PulseWalletManager.getAssetService().transferTokenWithoutUi(
            chainName = balanceItem.chainName,
            tokenAddress = balanceItem.tokenAddress,
            recipient = this.receiverAddress,
            amount = NumberUtils.toDecimalString(amountEv),
            onSuccess = { feeValueEv ->
                if (isDestroyed) return@transferTokenWithoutUi
                val chainConfig = PulseWalletManager.getChainConfigByName(balanceItem.chainName)
                    ?: return@transferTokenWithoutUi
                val nativeToken = chainConfig.nativeTokenConfig
                val feeBD = NumberUtils.div(
                    feeValueEv, Math.pow(10.0, NumberUtils.toIntOrZero(nativeToken?.decimals).toDouble())
                )
                networkFee = NumberUtils.scale(
                    feeBD, NumberUtils.toIntOrZero(nativeToken?.decimals)
                )

                binding.networkFeeTv.text = NumberFormatter.formatFixedSigned(
                    networkFee, 8
                ) + chainConfig.nativeTokenSymbol

                fetchValreRiaMinList()
                fetchTokenPrices()

                countDownTimer.start()
            },
            onFail = { error ->
                binding.networkFeeTv.text = "--"
                binding.gasFeeFiatValueTv.text = "--"
                SnackbarHelper.showWarning(error.errorMsg)
                fetchTokenPrices()
            }
        )
    }

    /**
     * 获取 ValreRia 最小余额列表，更新用于支付手续费的币种与原生代币。
     *
     * 返回结果中：
     * - sendValreRiaItemBean：用于支付手续费的币种，仅在与当前选择为同一支付类型时替换当前选择。
     * - nativeValreRiaItemBean：原生代币。
     *
     * sendValreRiaItemBean 为空时不做任何更新。
     */

    private fun fetchValreRiaMinList() {
        // isProxyAvailable tells the query whether to include score-payment info for this chain
        // and the send scene.
        val scene = TransactionType.TYPE_TRANSACTION_SEND
        val isProxyAvailable = PayFeeService.isChainSupported(scene, balanceItem.chainNameEnum)

        // Queried for the current fee item's chain and token; on failure the warning is recomputed
        // from the items already held.
        valreRiaApi.queryMinList(
            chain = selectValreRia.chain,
            tokenAddress = selectValreRia.tokenAddress,
            withPulseInfo = isProxyAvailable,
            onSuccess = { valreRiaInfo ->
                valreRiaInfo.sendValreRiaItemBean?.let { sendItem ->
                    selectValreRia =
                        sendItem.takeIf {
                            ValreRiaUtils.isSamePaymentType(it, selectValreRia)
                        } ?: selectValreRia
                    nativeValreRia = valreRiaInfo.nativeValreRiaItemBean ?: nativeValreRia
                    updateFeeDisplay()
                    checkBalanceSufficient(nativeValreRia)
                }
            },
            onFail = { _ ->
                updateFeeDisplay()
                checkBalanceSufficient(nativeValreRia)
            }
        )
    }


    /**
     * 获取代币的法币价格与原生代币价格，用于展示交易金额折算和手续费费用。
     */

    private fun fetchTokenPrices() {
        // Prices are requested for the sent token in the user's fiat currency; the native price is
        // matched from the response by an empty tokenAddress.
        val priceParams = HashMap<String, Any>()
        priceParams["chain"] = balanceItem.chainNameEnum
        priceParams["tokenAddresses"] = balanceItem.tokenAddress
        priceParams["vsCurrencies"] = currency

        PulseWalletManager.getMultiQuotePrice(priceParams, object : SelnenorCallback<List<PriceBean>> {
            override fun onFailure(exception: SelnenorException?) {
                SnackbarHelper.showWarning(exception?.errorMsg)
            }

            override fun onSuccess(data: List<PriceBean>) {
                // An empty list zeroes both prices and returns without touching the views, so
                // earlier fiat text stays.
                if (data.isEmpty()) {
                    tokenPrice = 0.0
                    nativePrice = 0.0
                    return
                }
                // When the sent token is native, its tokenAddress is empty too, so both lookups
                // match the same entry.
                data.firstOrNull { it.tokenAddress == balanceItem.tokenAddress }?.let {
                    tokenPrice = NumberUtils.toDoubleOrZero(it.price)
                }
                data.firstOrNull { it.tokenAddress == "" }?.let {
                    nativePrice = NumberUtils.toDoubleOrZero(it.price)
                }

                // Positive values under 0.01 show as "<" plus the symbol and 0.01, e.g. 2 × 0.003
                // = 0.006; other values are rounded to 2 places and followed by the currency code.
                val fiatValue = NumberUtils.mul(amount, tokenPrice)
                if (fiatValue > 0 && fiatValue < 0.01) {
                    binding.fiatValueTv.text = "<${currencySymbol}0.01"
                } else {
                    binding.fiatValueTv.text =
                        NumberUtils.toPlainString(NumberUtils.round(fiatValue, 2)) + " $currency"
                }
                val chainConfig = PulseWalletManager.getChainConfigByName(balanceItem.chainName)
                // The gas fiat, fee text and total change only when a fee quote exists; with
                // networkFee 0 they keep their previous text.
                if (networkFee > 0) {
                    val networkFeeStrFull = NumberFormatter.formatFixedSigned(
                        networkFee, 8
                    ).let {
                        NumberUtils.toPlainString(it) + (chainConfig?.nativeTokenSymbol)
                    }

                    // Gas fiat is fee × native price, e.g. 0.0005 × 3000 = 1.5, shown after "≈"
                    // and the symbol.
                    val gasFeeFiat = NumberUtils.mul(networkFee, nativePrice)
                    if (gasFeeFiat > 0 && gasFeeFiat < 0.01) {
                        binding.gasFeeFiatValueTv.text = "≈ <${currencySymbol}0.01"
                    } else {
                        binding.gasFeeFiatValueTv.text =
                            "≈ ${currencySymbol}${NumberUtils.round(gasFeeFiat, 2)}"
                    }

                    binding.networkFeeTv.text = networkFeeStrFull


                    // With no positive token fiat value (for example, a missing price), the total
                    // is shown as "--" rather than the fee alone.
                    if (fiatValue <= 0) {
                        binding.totalCostTv.text = "--"
                        return
                    }
                    // The total is token fiat plus gas fiat, to 2 places, with the same "<0.01"
                    // rule.
                    val totalPrice = NumberUtils.add(fiatValue, gasFeeFiat)
                    if (totalPrice > 0 && totalPrice < 0.01) {
                        binding.totalCostTv.text = "<${currencySymbol}0.01"
                    } else {
                        binding.totalCostTv.text =
                            currencySymbol + NumberUtils.formatFixed(
                                totalPrice, 2
                            )
                    }
                }
            }
        })
    }


    /**
     * 提交转账请求到后端
     */
    private fun submitTransferRequest(
        tokenDecimals: Int,
        userOpHash: ByteArray,
        onSuccess: (TransferResultBean) -> Unit,
        onFailed: (SelnenorException) -> Unit
    ) {
        val params = HashMap<String, Any>()
        // The hash bytes become lowercase hex with a 0x prefix; bytes AB 01 give "0xab01".
        params["userOpHash"] = "0x" + HexUtils.encodeHex(userOpHash, false).lowercase(Locale.getDefault())
        params["initiatorAddress"] = walletAddress
        params["receiverAddress"] = receiverAddress
        // The backend gets the amount in whole units, while the on-chain call got base units;
        // gasFee is the last quoted networkFee.
        params["amount"] = NumberUtils.toDecimalString(amount)
        params["symbol"] = balanceItem.symbol
        params["tokenAddress"] = balanceItem.tokenAddress
        params["chain"] = balanceItem.chainNameEnum
        params["gasFee"] = NumberUtils.toPlainString(networkFee)
        params["vsCurrency"] = currency
        params["valreRiaSymbol"] = selectValreRia.symbol
        params["valreRiaTokenAddress"] = selectValreRia.tokenAddress
        // BigDecimal is built from the double's string, so 0.1 stays 0.1 and does not take on the
        // binary expansion that BigDecimal(Double) would give.
        params["valreRiaQuantity"] =ValreRiaUtils.formatFeeAmount(
            selectValreRia,
            BigDecimal(networkFee.toString())
        )

        PulseWalletManager.createTransfer(params, object : SelnenorCallback<TransferResultBean> {
            override fun onSuccess(data: TransferResultBean) {
                onSuccess.invoke(data)
            }

            override fun onFailure(exception: SelnenorException) {
                onFailed(exception)
            }
        })
    }

    /**
     * 转账成功后的跳转与事件发布
     */
    private fun onTransferSuccess(result: TransferResultBean) {
        // Opens the success screen, posts SendTokenSuccessEvent on the default EventBus for other
        // listeners, and closes this screen.
        dismissLoading()
        SendTokenSuccessActivity.start(mContext, balanceItem, result)
        EventBus.getDefault().post(SendTokenSuccessEvent())
        finish()
    }


    /**
     * 转账失败后的错误提示
     */
    private fun onTransferFailed(error: SelnenorException) {
        // The screen stays open after the error is shown, so the user can confirm again.
        dismissLoading()
        WalletHelper.showPasskeyError(error, this)
    }

    /**
     * 仅在 Solana 链上检查是否已完成首次部署，未部署时显示提示。
     */
    private fun checkSolanaFirstDeploy() {
        // Only the chain name "solana", in any letter case, is checked.
        if (!"solana".equals(balanceItem.chainName, ignoreCase = true)) return

        // The hint is shown when the chain reports not deployed; failures are ignored, so the hint
        // keeps its layout default.
        PulseWalletManager.ensureChainReady(
            chainName = balanceItem.chainName,
            onSuccess = { isDeployed ->
                ViewUtils2.visibleIf(binding.firstDeployedTv) { !isDeployed }
            },
            onFail = { }
        )
    }

    /**
     * 计算代币与费用余额是否足以完成转账。
     */

    private fun checkBalanceSufficient(valreRiaBalance: ValreRiaItemBean?) {
        val feeAmount = BigDecimal(networkFee.toString())
        // The sent amount counts toward the fee item's requirement only when the fee is paid in
        // the same token, e.g. sending USDC with a USDC fee needs amount plus fee.
        val tokenAmount = if (ValreRiaUtils.matchesToken(selectValreRia, balanceItem.tokenAddress)) {
            BigDecimal(amount.toString())
        } else {
            BigDecimal.ZERO
        }

        // Failing the fee-item check shows the generic message and skips the native reserve check.
        if (!ValreRiaUtils.hasSufficientBalance(selectValreRia, feeAmount, tokenAmount)) {
            val remainMinStr =  getString(R.string.pulse_wallet_you_dont)
            showBalanceWarning(true, remainMinStr)
            return
        }

        // The caller passes nativeValreRia, whose balance is treated as the native balance. Null
        // or unparsable becomes 0.
        val nativeBalance = NumberUtils.toBigDecimalOrZero(valreRiaBalance?.balance)
        val chainConfig = PulseWalletManager.getChainConfigByName(balanceItem.chainName)
        // A missing or zero limit skips the reserve check entirely.
        val minTradeLimit = NumberUtils.toBigDecimalOrZero(chainConfig?.minTradeLimit)

        if (minTradeLimit > BigDecimal.ZERO) {
            // A native send (empty tokenAddress) deducts amount plus fee, and a token send deducts
            // only the fee. With a balance of 1.0, an amount of 0.9, a fee of 0.01 and a limit of
            // 0.1, the remainder is 0.09, which is below the limit, so the warning shows.
            val deduct = if (balanceItem.tokenAddress == "") {
                BigDecimal(amount.toString()).add(BigDecimal(networkFee.toString()))
            } else {
                BigDecimal(networkFee.toString())
            }

            val remaining = nativeBalance.subtract(deduct)
            if (remaining < minTradeLimit) {
                val minStr = NumberFormatter.formatDecimalDown(minTradeLimit, 8)
                val nativeSymbol = chainConfig?.nativeTokenSymbol ?: ""
                val remainMinStr = StringUtil.getFormattedString(
                    R.string.pulse_send_remain_min, minStr, nativeSymbol
                )
                showBalanceWarning(true, remainMinStr)
                return
            }
        }

        // Both checks passed, so the warning is hidden and confirm is enabled.
        showBalanceWarning(false, "")
    }
    /**
     * 显示或隐藏余额不足提示，同时切换确认按钮可用状态。
     * @param show    true 显示警告并禁用确认按钮；false 隐藏警告并启用确认按钮
     * @param message 要展示的警告文案（show 为 true 时有效）
     */
    private fun showBalanceWarning(show: Boolean, message: String) {
        ViewUtils2.visibleIf(binding.balanceNotEnoughTv) { show }
        binding.confirmTv.isEnabled = !show
        // The message replaces all text, link included, which is why the link is appended again;
        // it is appended even when the view is hidden.
        binding.balanceNotEnoughTv.text = message
        binding.balanceNotEnoughTv.append(addFundsLink)
    }

    /**
     * 刷新手续费币种图标与手续费数额的展示。
     */
    private fun updateFeeDisplay() {
        // Glide rejects loads for a destroyed activity, so only the logo is skipped then; the fee
        // text still updates.
        if (!isDestroyed && !isFinishing) {
            Glide.with(this)
                .load(selectValreRia.logoUrl)
                .into(binding.ivFeeSymbol)
        }
        // The amount charged in the fee item comes from ValreRiaUtils.computeFeeAmount on
        // networkFee, is rounded down to 8 places and is followed by the item's symbol.
        binding.tvFeeNum.text = "%s %s".format(
            NumberFormatter.formatDecimalDown(
                ValreRiaUtils.computeFeeAmount(selectValreRia, BigDecimal(networkFee.toString())),
                8
            ),
            selectValreRia.symbol
        )
        // The free label is shown only for score payment.
        ViewUtils2.visibleIf(binding.tvFree) { selectValreRia.isPulseScore }
    }

    private fun sendViaValreria(
        amountEvStr: String,
        tokenDecimals: Int,
        onSuccess: (TransferResultBean) -> Unit,
        onFailed: (SelnenorException) -> Unit
    ) {
        val chain = balanceItem.chainName
        val tokenAddress = balanceItem.tokenAddress
        // An empty fee token address is passed as null.
        val feeTokenAddress = selectValreRia.tokenAddress.takeIf { it.isNotEmpty() }

        // Unlike the quote call, transferToken takes the activity and reports the userOpHash,
        // which submitTransferRequest then sends to the backend.
        PulseWalletManager.getAssetService().transferToken(
            activity = this,
            chainName = chain,
            tokenAddress = tokenAddress,
            recipient = receiverAddress,
            amount = amountEvStr,
            selectEEAWallet = feeTokenAddress,
            onSuccess = { _, userOpHash ->
                submitTransferRequest(tokenDecimals, userOpHash, onSuccess, onFailed)
            },
            onFail = onFailed
        )
    }

}
