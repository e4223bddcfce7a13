/*
 * Backs a token transfer screen. It holds the selected balance, receiver, typed amount, fee,
 * prices and valreria choice, and reports readiness and progress through LiveData. A selection
 * through selectBalance, or the one-minute timer, runs resetWalletBalance. That clears stale state
 * and starts five asynchronous lookups that share one AtomicInteger, and the last reply for the
 * still-selected chain ends the refresh and schedules the next one. Every state setter re-runs
 * updateSubmitState, and submitting goes from showConfirmDialog through submitTransfer and
 * submitWithDecimals to a signing path that hands a user operation hash to sendTransaction.
 */
package app.transfer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.valreria.ValreRiaApi
import app.ui.SnackbarHelper
import app.user.UserManager
import app.wallet.transfer2.TransferConfirmDialog
import app.wallet.transfer3.TransferSubmitter
import app.wallet.ui.BalanceItemMatcher
import app.wallet.ui.createErrorWithMessage
import app.wallet.ui.showTradingUnavailable
import app.wallet3.WalletActions
import hex.HexUtils
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.transaction.bean.RefreshState
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.bean.FeeBean
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.bean.VsAmount
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import com.calnotro.lib.model.user.TransferUserBean
import valreria.PayFeeService
import wallet2.BalanceQuery
import numeric.NumberUtils
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class TransferViewModel : ViewModel() {

    private val walletRepository = WalletActions()

    private val transferRequestBuilder = TransferSubmitter()

    /**
     * True while a wallet-wide balance load or a submission is running; it is set before each call
     * and reset in both its success and failure callbacks.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Native balance of the receiver's smart wallet. Only checkPulseWalletFee fills it, when the
     * chain has a positive minimum trade limit and the native token is selected; it is dropped
     * when the chain changes.
     */
    private var pendingBalance: BalanceItem? = null

    private val valreRiaRepository = ValreRiaApi()

    /**
     * Current token. Each async callback compares its own request item against this, so replies
     * meant for an older selection are ignored.
     */
    private var selectedBalance: BalanceItem? = null
    /**
     * Native entry (empty token address) of the selected chain, taken from the chain balance list;
     * while it is null, a failed list load shows a warning.
     */
    private var nativeToken: BalanceItem? = null
    private var tokenPrice: PriceBean? = null
    /**
     * Fiat price of the chain's native token, used to convert the fee. Unlike tokenPrice it is
     * only ever replaced, never cleared.
     */
    private var nativePrice: PriceBean? = null

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val balanceSelected = MutableLiveData<Boolean>()

    /**
     * Goes to START when resetWalletBalance begins and to STOP in finishRefresh.
     */
    val refreshState = MutableLiveData<RefreshState>()
    val submitEnabled = MutableLiveData(false)
    val loadFinished = MutableLiveData<Boolean>()

    private var valreRia: ValreRiaBean? = null
    private var fee: FeeBean? = null
    /**
     * Set only through setBalanceLoading; while it is true the submit button stays off.
     */
    private var loading = false
    /**
     * setReceiver must run before any setter that calls updateSubmitState, and before fetchFee or
     * checkPulseWalletFee; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var receiver: TransferUserBean
    /**
     * Raw amount in whole-token units: it is parsed for the submit check, sent as is to the fee
     * quote, and scaled by decimals only in submitWithDecimals.
     */
    private var input: String = ""
    /**
     * Set in onCleared so late callbacks cannot post another refresh timer.
     */
    private var cleared = false

    /**
     * Kept so finishRefresh can push the refreshed fee, price and enabled flag into an open
     * dialog.
     */
    private var confirmDialog: TransferConfirmDialog? = null

    fun getFee(): FeeBean? = fee

    fun getValreRia(): ValreRiaBean? = valreRia

    fun getReceiver(): TransferUserBean = receiver

    fun getPendingBalance(): BalanceItem? = pendingBalance

    fun getTokenPrice(): PriceBean? = tokenPrice

    fun getSelectedBalance(): BalanceItem? = selectedBalance

    private fun setNativeToken(q: BalanceItem?) {
        nativeToken = q
        updateSubmitState()
    }

    private fun setSelectedBalance(q: BalanceItem?) {
        selectedBalance = q
        // Posts true on every call, including when a refresh swaps in a fresh copy of the same
        // token.
        balanceSelected.value = true
        updateSubmitState()
    }

    private fun setTokenPrice(v: PriceBean?) {
        tokenPrice = v
    }

    private fun updateSubmitState() {
        // The receiver address is matched by chain name, and with no match the result is false.
        // For example, an input of "0" parses to 0.0 and keeps submit off even when everything
        // else is set.
        val address = receiver.walletAddressList
            ?.find { it.chainName == selectedBalance?.chainName }
            ?.address
        // Submit needs a token, a chosen valreria, a fee, a positive amount, no balance load in
        // flight, and a receiver address on the selected chain.
        val ready = selectedBalance != null &&
            valreRia?.selectValreRia != null &&
            fee != null &&
            NumberUtils.parseDouble(input) > 0.0 &&
            !loading &&
            !address.isNullOrEmpty()
        // LiveData.setValue must be called on the main thread, so each path that reaches this
        // method has to run there.
        submitEnabled.value = ready
    }

    // Auto-refresh the selected balance every minute until the view model is cleared.
    private fun scheduleRefresh() {
        if (cleared) {
            return
        }
        // Earlier timers are not removed here. refreshBalance clears every pending callback when
        // it fires, so two pending timers still lead to only one refresh.
        mainHandler.postDelayed({ refreshBalance() }, 60000L)
    }

    fun sendTransaction(
        dappAddress: String,
        bean: TransferUserBean,
        userOpHash: ByteArray,
        signature: String,
        m: BalanceItem,
        type: String,
        sbean: ValreRiaBean?,
        callback: () -> Unit,
        error: (SelnenorException) -> Unit,
    ) {
        // The hash is sent as 0x-prefixed lowercase hex. The amount is the typed input normalized
        // but not scaled by decimals, and a missing fee is sent as an empty quantity.
        transferRequestBuilder.createTransfer(
            dappAddress,
            toHex(userOpHash),
            bean,
            signature,
            NumberUtils.normalizeNumber(input),
            m.symbol,
            m.tokenAddress,
            m.chainName,
            fee?.quantity ?: "",
            type,
            sbean,
            callback,
            error,
        )
    }

    fun signWithValreRia(
        activity: BaseActivity,
        account: String,
        value: String,
        m: BalanceItem,
        result: (String, ByteArray) -> Unit,
        error: (SelnenorException) -> Unit,
    ) {
        // The memo is the selected valreria token address, or null when that is absent or empty.
        // The result is cast to String and ByteArray, so any other types throw ClassCastException.
        walletRepository.sendTransfer(
            activity = activity,
            balanceItem = m,
            receiverAddress = account,
            amountEv = value,
            memo = valreRia?.selectValreRia?.tokenAddress?.takeIf { it.isNotEmpty() },
            onSuccess = { id, userOpHash -> result(id as String, userOpHash as ByteArray) },
            onFail = error,
        )
    }

    /**
     * Used inside the refresh flow: submitEnabled keeps its old value until the next setter that
     * calls updateSubmitState.
     */
    fun updateValreRia(n: ValreRiaBean?) {
        valreRia = n
    }

    fun setPendingBalance(q: BalanceItem?) {
        pendingBalance = q
    }

    fun submitWithDecimals(
        activity: BaseActivity,
        dappAddress: String,
        bean: TransferUserBean,
        account: String,
        m: BalanceItem,
        type: String,
        sbean: ValreRiaBean,
        passCallback: () -> Unit,
        error: (SelnenorException) -> Unit,
    ) {
        // Read from the passed bean rather than the field, so the chosen path follows the bean the
        // confirm dialog was opened with.
        val valreRia = sbean.selectValreRia
        // Without decimals the amount cannot be scaled. The failure goes through the error
        // callback, so submitTransfer's handler resets the loading state.
        if (m.decimals == null) {
            error(
                createErrorWithMessage(
                    StringUtil.getFormattedString(R.string.pulse_trading_unavailable, m.symbol),
                ),
            )
            return
        }

        // Scales the whole-token input by ten to the power of decimals. For example, an input of
        // 1.5 with decimals 6 gives 1.5 × 1,000,000 = 1500000.0 before normalizeNumber.
        val requestAmount: String = NumberUtils
            .toBigDecimal(input)
            .multiply(BigDecimal.valueOf(10L).pow(m.decimals!!.toInt()))
            .toPlainString()
        val sendAmount = NumberUtils.normalizeNumber(requestAmount)

        // Pulse score paymasters go through PayFeeService. All others sign through the wallet with
        // the selected valreria token.
        if (valreRia != null && valreRia.isPulseScore) {
            // Both paths end in sendTransaction with only the user operation hash; the first
            // callback value is discarded. The account is passed where sendTransaction takes the
            // signature.
            PayFeeService.sendTokenTransfer(
                activity = activity,
                tokenAddress = m.tokenAddress,
                chainName = m.chainName,
                recipient = account,
                amount = sendAmount,
                onSuccess = { _, userOpHash ->
                    sendTransaction(
                        dappAddress,
                        bean,
                        userOpHash,
                        account,
                        m,
                        type,
                        sbean,
                        passCallback,
                        error,
                    )
                },
                onFail = error,
            )
        } else {
            signWithValreRia(
                activity,
                account,
                sendAmount,
                m,
                { _, userOpHash ->
                    sendTransaction(
                        dappAddress,
                        bean,
                        userOpHash,
                        account,
                        m,
                        type,
                        sbean,
                        passCallback,
                        error,
                    )
                },
                error,
            )
        }
    }

    fun queryValreRiaTokens(item: BalanceItem, requestCount: AtomicInteger) {
        // The bean and both choices are read once, at call time. The success callback writes into
        // this captured bean even if the field has changed since.
        val data = valreRia
        val sendPay: ValreRiaItemBean? = data?.getUserSelectValreRia()
        val fixedPay = data?.selectValreRia
        // The user's own valreria choice wins, then the fixed one, and with neither the query
        // falls back to the transferred token itself.
        val tokenAddress = if (sendPay != null && sendPay.tokenAddress != null) {
            sendPay.tokenAddress
        } else {
            fixedPay?.tokenAddress
        }

        // Tells queryMinList whether to include pulse info, based on whether PayFeeService
        // supports sends on this chain.
        val sign = PayFeeService.isChainSupported(TransactionType.TYPE_TRANSACTION_SEND, item.chainNameEnum)
        valreRiaRepository.queryMinList(
            chain = item.chainName,
            tokenAddress = tokenAddress ?: item.tokenAddress,
            withPulseInfo = sign,
            onSuccess = { valreRiaMinList ->
                if (BalanceItemMatcher.sameChainAndToken(selectedBalance, item)) {
                    // With a user pick, the server's send item replaces the fixed choice; with
                    // only a fixed choice, it updates the user pick. With neither, as after
                    // resetWalletBalance cleared the field on a token change, a new bean is built
                    // from the list.
                    if (sendPay != null) {
                        data?.selectValreRia = valreRiaMinList.sendValreRiaItemBean
                        updateValreRia(data)
                    } else if (fixedPay != null) {
                        data?.updateUserValreRia(valreRiaMinList.sendValreRiaItemBean)
                        updateValreRia(data)
                    } else {
                        updateValreRia(ValreRiaBean(valreRiaMinList))
                    }
                }

                finishRequest(item, requestCount)
            },
            onFail = {
                if (BalanceItemMatcher.sameChainAndToken(selectedBalance, item) && data == null) {
                    SnackbarHelper.showWarning(it.errorMsg)
                }
                finishRequest(item, requestCount)
            },
        )
    }

    fun fetchTokenList(m: BalanceItem, requestCount: AtomicInteger) {
        // Reloads every balance on the chain, so both the selected token and the native token get
        // fresh amounts.
        walletRepository.queryChainBalance(
            chainName = m.chainName,
            chainNameEnum = m.chainNameEnum,
            includeUsd = true,
            transactionType = TransactionType.TYPE_TRANSACTION_SEND,
            onSuccess = {
                if (BalanceItemMatcher.sameChain(selectedBalance, m)) {
                    // Swaps in the fresh entry with the same token address, which fires
                    // balanceSelected and re-checks submit. If the token is missing from the
                    // reply, the old entry stays.
                    it.find { balance -> balance.tokenAddress == selectedBalance?.tokenAddress }
                        ?.also { balance ->
                            setSelectedBalance(balance)
                        }
                    it.find { balance -> balance.tokenAddress == "" }
                        ?.also { balance ->
                            setNativeToken(balance)
                        }
                }

                finishRequest(m, requestCount)
            },
            onFail = {
                if (BalanceItemMatcher.sameChain(selectedBalance, m) && nativeToken == null) {
                    SnackbarHelper.showWarning(it.errorMsg)
                }
                finishRequest(m, requestCount)
            },
        )
    }

    fun fetchFee(item: BalanceItem, requestCount: AtomicInteger) {
        val address = receiver.walletAddressList?.find { it.chainName == item.chainName }?.address
        // With no receiver address on this chain, or no decimals, no quote can be made; the
        // request still counts as finished so the batch can end.
        if (address.isNullOrEmpty() || item.decimals == null) {
            finishRequest(item, requestCount)
            return
        }

        walletRepository.transferToken(
            chainName = item.chainName,
            tokenAddress = item.tokenAddress,
            recipient = address,
            amount = input,
            tokenDecimals = item.decimals!!,
            onSuccess = {
                if (BalanceItemMatcher.sameChain(selectedBalance, item)) {
                    // toPlainString avoids scientific notation, so a quote parsed as 2.1E-4
                    // becomes 0.00021 before it is normalized.
                    val quantity = NumberUtils.normalizeNumber(NumberUtils.toBigDecimal(it).toPlainString())
                    fee = FeeBean(quantity = quantity)
                    // The fiat value is filled in before setFee, so it is present when
                    // finishRefresh hands the fee to the dialog. setFee stores the same object
                    // again and re-runs the submit check.
                    updateFeeVsAmount()
                    setFee(fee)
                }

                finishRequest(item, requestCount)
            },
            onFail = {
                finishRequest(item, requestCount)
            },
        )
    }

    fun setFee(o: FeeBean?) {
        fee = o
        updateSubmitState()
    }

    fun setBalanceLoading(s: Boolean) {
        loading = s
        updateSubmitState()
    }

    /**
     * Only re-checks submit; the fee quote, which depends on the amount, is not refreshed until
     * the next resetWalletBalance.
     */
    fun setInputAmount(inputText: String) {
        input = inputText
        updateSubmitState()
    }

    fun setReceiver(p: TransferUserBean) {
        receiver = p
    }

    /**
     * Unlike updateValreRia, this also re-runs the submit check and marks loading finished.
     */
    fun setValreRia(n: ValreRiaBean?) {
        valreRia = n
        updateSubmitState()
        loadFinished.value = true
    }

    fun updateFeeVsAmount() {
        // Needs both the native price and a fee; otherwise the fee keeps its earlier fiat value.
        // For example, a fee of 0.002 at a price of 3000 gives 6.000, tagged with that currency's
        // sign or an empty sign.
        val price = nativePrice ?: return
        val feeBean = fee ?: return
        val amount = NumberUtils.toBigDecimal(feeBean.quantity)
            .multiply(NumberUtils.toBigDecimal(price.price))
        val quantityVsUSD: String = NumberUtils.normalizeNumber(amount.toPlainString())
        feeBean.vsAmount = VsAmount(
            price.vsCurrency,
            PulseSettingManager.getCurrencySignFor(price.vsCurrency) ?: "",
            quantityVsUSD,
        )
    }

    fun refreshBalance() {
        // Removes every pending message on the handler, so only the timer from the coming
        // finishRefresh is left.
        mainHandler.removeCallbacksAndMessages(null)
        val item = selectedBalance ?: return
        // Passing the same item as old and new keeps the fee, price, valreria and native token.
        // checkTokenList stays true, so the token list is reloaded even for the native token.
        resetWalletBalance(item, item)
    }

    private fun fetchPrices(item: BalanceItem, requestCount: AtomicInteger) {
        // The native token (empty address) is always priced, for converting the fee; a non-native
        // token adds its own address.
        val vsTokenList = if (item.tokenAddress == "") {
            listOf("")
        } else {
            listOf("", item.tokenAddress)
        }

        walletRepository.fetchTokenPrices(
            item.chainNameEnum,
            vsTokenList,
            true,
            onSuccess = { priceList ->
                val q = selectedBalance
                if (BalanceItemMatcher.sameChainAndToken(q, item)) {
                    // The token price is kept only for the exact token, and the native price for
                    // any token on the same chain. Entries that are not PriceBean are dropped.
                    q?.let { findTokenPrice(it, priceList.filterIsInstance<PriceBean>()) }
                }
                if (BalanceItemMatcher.sameChain(q, item)) {
                    q?.let { findNativePrice(priceList.filterIsInstance<PriceBean>()) }
                }

                finishRequest(item, requestCount)
            },
            onFail = {
                finishRequest(item, requestCount)
            },
        )
    }

    fun loadWalletBalances() {
        // Shows loading, then hands a non-null result to selectBalance, which starts the full
        // refresh.
        loadingState.value = true
        walletRepository.queryWalletBalance(
            transactionType = TransactionType.TYPE_TRANSACTION_SEND,
            onSuccess = {
                loadingState.value = false
                it?.let(::selectBalance)
            },
            onFail = {
                loadingState.value = false
                SnackbarHelper.showWarning(it.errorMsg)
            },
        )
    }

    private fun resetWalletBalance(old: BalanceItem?, item: BalanceItem?, checkTokenList: Boolean = true) {
        refreshState.value = RefreshState.START
        // With no item, every derived value is cleared and the refresh ends at once, which also
        // schedules the timer.
        if (item == null) {
            setNativeToken(null)
            setFee(null)
            setTokenPrice(null)
            setPendingBalance(null)
            finishRefresh()
            return
        }

        val sameChain = BalanceItemMatcher.sameChain(old, item)
        // One count for each of the five requests started below.
        val requestCount = AtomicInteger(5)
        // A new selection of the native token skips the token list, because the item itself is the
        // native entry, and the count drops to four. A refresh from refreshBalance always runs all
        // five requests.
        if (item.tokenAddress == "" && !checkTokenList) {
            requestCount.decrementAndGet()
            setNativeToken(item)
        } else {
            if (!sameChain) {
                setNativeToken(null)
            }
            fetchTokenList(item, requestCount)
        }
        if (!sameChain) {
            setFee(null)
        }
        fetchFee(item, requestCount)
        // The price and valreria belong to one token, so they are cleared on any token change.
        // The fee and native token are cleared only on a chain change.
        if (!BalanceItemMatcher.sameChainAndToken(old, item)) {
            setTokenPrice(null)
            updateValreRia(null)
        }

        checkPulseWalletFee(item, requestCount)
        fetchPrices(item, requestCount)
        queryValreRiaTokens(item, requestCount)
        // Set as soon as the requests start, and set again in finishRefresh when they end.
        loadFinished.value = true
    }

    private fun finishRequest(item: BalanceItem, requestCount: AtomicInteger) {
        // Each of the five requests calls this once on every path it takes here. A stale batch can
        // also reach zero, but only a batch for the currently selected chain ends the refresh; for
        // example, five replies bring 5 down to 0 and the fifth calls finishRefresh.
        if (requestCount.decrementAndGet() <= 0 && BalanceItemMatcher.sameChain(selectedBalance, item)) {
            finishRefresh()
        }
    }

    private fun finishRefresh() {
        refreshState.value = RefreshState.STOP
        loadFinished.value = true
        // An open confirm dialog gets the latest token price, fee and enabled flag.
        confirmDialog?.setFeeAndPrice(tokenPrice, fee, submitEnabled.value == true)
        scheduleRefresh()
    }

    fun checkPulseWalletFee(item: BalanceItem, requestCount: AtomicInteger) {
        // A pending balance from another chain is dropped before the new one is fetched.
        if (!BalanceItemMatcher.sameChain(item, pendingBalance)) {
            setPendingBalance(null)
        }

        val address = receiver.walletAddressList
            ?.find { walletAddress -> walletAddress.chainName == item.chainName }
            ?.address

        // Without a chain config there is nothing to check, but the request still counts.
        val chainCfg: ChainConfig = PulseWalletManager.getChainConfigByName(item.chainName) ?: run {
            finishRequest(item, requestCount)
            return
        }
        // The receiver's smart-wallet native balance is fetched only when the chain sets a
        // positive minimum trade limit and the native token is selected. Every other case finishes
        // the request at once.
        if (NumberUtils.toBigDecimal(chainCfg.minTradeLimit).compareTo(BigDecimal.ZERO) > 0 &&
            item.tokenAddress == ""
        ) {
            PulseWalletManager.queryBalance(
                BalanceQuery(
                    walletType = "SMART",
                    address = address,
                    chain = item.chainNameEnum,
                    symbols = listOf(chainCfg.nativeTokenSymbol),
                ),
                onSuccess = {
                    if (BalanceItemMatcher.sameChain(item, selectedBalance)) {
                        // Stores the native entry, or null when the reply has none.
                        setPendingBalance(it?.balanceItemList?.find { balance -> balance.tokenAddress == "" })
                    }

                    finishRequest(item, requestCount)
                },
                onFail = {
                    finishRequest(item, requestCount)
                },
            )
        } else {
            finishRequest(item, requestCount)
        }
    }

    private fun findTokenPrice(item: BalanceItem?, list: List<PriceBean>) {
        if (item == null) {
            return
        }
        // Matches the exact token in the user's current fiat currency. With no match the previous
        // price stays, which is null after a token change.
        val tokenPrice = list.find { it.tokenAddress == item.tokenAddress && it.vsCurrency == PulseSettingManager.getFiatCurrency() }
        if (tokenPrice != null) {
            setTokenPrice(tokenPrice)
        }
    }

    fun findNativePrice(list: List<PriceBean>) {
        // Matches the native token in the current fiat currency, then recomputes the fee's fiat
        // value; with no match nothing changes.
        val price = list.find { it.tokenAddress == "" && it.vsCurrency == PulseSettingManager.getFiatCurrency() }
        if (price != null) {
            nativePrice = price
            updateFeeVsAmount()
        }
    }

    fun toHex(bs: ByteArray): String {
        // For example, the bytes 0x0A and 0xFF become "0x0aff" after lowercasing.
        return "0x" + HexUtils.encodeHex(bs, false).lowercase(Locale.getDefault())
    }

    fun showConfirmDialog(
        activity: BaseActivity,
        additional: String,
        receiver: TransferUserBean,
        groupId: String,
    ) {
        // Does nothing unless submit is enabled, the receiver has an address on the selected chain
        // and valreria data exists.
        if (submitEnabled.value != true) {
            return
        }
        val address = receiver.walletAddressList
            ?.find { it.chainName == selectedBalance?.chainName }
            ?.address ?: return
        val sbean = valreRia ?: return
        // The group id goes into submitTransfer as the dapp address, and additional goes in as the
        // type.
        confirmDialog = TransferConfirmDialog(
            activity,
            UserManager.currentUserInfo,
            receiver,
            address,
            selectedBalance!!,
            sbean,
            fee,
            tokenPrice,
            input,
        ) {
            // selectedBalance is read again when the user confirms, not when the dialog opens.
            submitTransfer(activity, groupId, receiver, address, selectedBalance!!, additional, sbean)
        }.apply {
            show()
        }
    }

    fun selectBalance(q: BalanceItem) {
        // The old item is captured before the swap so resetWalletBalance can compare chain and
        // token. checkTokenList false lets a native selection skip the token list.
        val old = selectedBalance
        setSelectedBalance(q)
        resetWalletBalance(old, q, false)
    }

    fun submitTransfer(
        activity: BaseActivity,
        dappAddress: String,
        bean: TransferUserBean,
        account: String,
        m: BalanceItem,
        type: String,
        sbean: ValreRiaBean,
    ) {
        // Checked before loading starts, so the spinner is not shown for a token without decimals.
        if (m.decimals == null) {
            showTradingUnavailable(m)
            return
        }

        loadingState.value = true
        // On success the activity finishes; on failure loading is reset and the error message is
        // shown.
        submitWithDecimals(
            activity = activity,
            dappAddress = dappAddress,
            bean = bean,
            account = account,
            m = m,
            type = type,
            sbean = sbean,
            passCallback = {
                loadingState.value = false
                activity.finish()
            },
            error = {
                loadingState.value = false
                SnackbarHelper.showWarning(it.errorMsg)
            },
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any pending refresh, and the cleared flag stops callbacks that arrive later from
        // scheduling a new one.
        mainHandler.removeCallbacksAndMessages(null)
        cleared = true
    }
}
