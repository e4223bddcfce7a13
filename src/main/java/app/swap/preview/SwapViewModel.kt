/*
 * Holds the state of a token-swap screen: the send and receive tokens, the typed amount, the
 * slippage, and the current quote with its alternative routes. It publishes loading, step, gas
 * price, native token, asset-check and quote-loaded changes through LiveData. Entry is
 * onIntentReceived, which picks tokens from a symbol search, from explicit from/to extras, or from
 * the wallet's default balance. Token changes then flow through setFromTokenNav and setTokenPair
 * into requestQuote. Most asynchronous callbacks first check that the tokens and inputs they
 * started with are still current, so late replies for an older selection are dropped.
 */
package app.swap.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapAssetEnoughBean
import app.swap.confirm.SwapConfirmDialog
import app.ext.ActivityUtils
import app.net.callback.SelnenorCallback
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import app.wallet.dialog.ImportTokenDialog
import app.wallet.ui.BalanceItemMatcher
import app.wallet.nav.WalletNavigator
import numeric.CollectionUtils
import numeric.NumberUtils
import app.ui.SnackbarHelper
import viewmodel.FreshLiveData
import wallet.WalletRequests
import ui.swap.dialog.SwapHighValueLostDialog
import java.math.BigDecimal

class SwapViewModel : ViewModel() {

    /**
     * Set to true only in onIntentReceived when a symbol extra is present, and never reset here.
     */
    var launchedFromSymbol = false
        private set

    var fromToken: BalanceItem? = null
        private set
    /**
     * Publicly writable, so assigning it directly skips the quote request and the stateLiveData
     * update that selectToToken and setTokenPair perform.
     */
    var toToken: BalanceItem? = null
    var swapQuote: SwapQuoteBean? = null
        private set
    var sendFocused: Boolean = false
    var receiveFocused: Boolean = false
    /**
     * Pending quote request posted on the edit text, kept so the next keystroke can cancel it.
     */
    private var debounceRunnable: Runnable? = null
    private var walletType: String = "SMART"
    private val repository = WalletRequests()

    var symbol: String = ""
        private set
    /**
     * Reset to zero whenever the send side switches to a different token, then filled by
     * loadBalance.
     */
    var balanceAmount: BigDecimal = BigDecimal.ZERO
        private set

    // Send amount string, synced from the edit text on each change
    var sendText: String = ""
        private set

    /**
     * Compared as text in the quote guard, so any edit made after a request starts makes that
     * reply stale.
     */
    var slippage: String = "0.005"

    /**
     * setQuote replaces the contents in place, so observers holding this list see the new routes.
     */
    var routes = ArrayList<SwapQuoteBean>()
        private set

    val settingsValue: String = PulseSettingManager.getCurrencySign()

    var loadingLiveData = MutableLiveData<Boolean>()
        private set
    /**
     * Step marker: 0 after setTokenPair, 1 after selectFromToken, 2 after selectToToken.
     */
    var stateLiveData = MutableLiveData<Int>()
        private set
    /**
     * Null means there is no balance check for the current inputs; canSubmit and showConfirmDialog
     * both refuse while it is null.
     */
    var assetEnoughState = FreshLiveData<SwapAssetEnoughBean?>()
        private set
    var quoteLoadedState = FreshLiveData<Boolean>()
        private set
    var gasPriceState = FreshLiveData<Double>()
        private set
    var nativeTokenState = FreshLiveData<BalanceItem?>()
        private set
    var initialAmountState = FreshLiveData<Double>()
        private set

    val gasPrice: Double get() = gasPriceState.value ?: 0.0

    val nativeToken: BalanceItem? get() = nativeTokenState.value

    val isSameChainPair: Boolean get() = BalanceItemMatcher.isSameChain(fromToken, toToken)

    /**
     * loaded defaults to false, so plain clearing calls such as setQuote(null) also mark the quote
     * as not loaded.
     */
    fun setQuote(quote: SwapQuoteBean?, extraRoutes: List<SwapQuoteBean> = emptyList(), loaded: Boolean = false) {
        swapQuote = quote
        CollectionUtils.replaceContents(routes, extraRoutes)
        quoteLoadedState.setValue(loaded)
    }

    fun setTokenPair(from: BalanceItem?, to: BalanceItem?) {
        setFromTokenNav(from)
        toToken = to
        stateLiveData.setValue(0)
        requestQuote()
    }

    fun setFromTokenNav(from: BalanceItem?) {
        // Gas price and native token depend on the chain and the balance depends on the token, so
        // each is cleared only on that kind of change. These comparisons use the old fromToken,
        // which is why they run before the assignment below.
        if (from == null || !BalanceItemMatcher.isSameChain(from, fromToken)) {
            gasPriceState.setValue(0.0)
            nativeTokenState.setValue(null)
        }
        if (from == null || !BalanceItemMatcher.isSameTokenPair(from, fromToken)) {
            balanceAmount = BigDecimal.ZERO
        }
        fromToken = from
        if (from == null) return
        loadGasPrice(from)
        loadBalance(from)
        val address = from.tokenAddress
        // An empty token address means the send token is itself the chain's native token, so no
        // lookup is needed.
        if (address == "") {
            nativeTokenState.setValue(from)
        } else {
            loadNativeToken(from)
        }
    }

    fun loadNativeToken(item: BalanceItem) {
        // Picks the entry with an empty address from the wallet balance list, applied only if the
        // send token is still on the same chain.
        repository.queryWalletBalance(item, { list ->
            runIfSameChain(item, fromToken) {
                nativeTokenState.setValue(list.firstOrNull { it.tokenAddress == "" })
            }
        }, {
            runIfSameChain(item, fromToken) {
                SnackbarHelper.showWarning(it.errorMsg)
            }
        })
    }

    fun requestQuote() {
        // Clears the old quote and asset check first, so they never survive an input change even
        // when no new request is made (for example, with a zero amount or a missing token).
        resetQuote()
        val from = fromToken
        val to = toToken
        // These snapshots let the guard lambdas compare the request's inputs with the live fields
        // when replies arrive.
        val sendString = sendText
        val sliderValue = slippage
        if (from != null && to != null) {
            if (NumberUtils.compareWith(NumberUtils.toBigDecimalSafe(sendString), 0) > 0) {
                loadingLiveData.setValue(true)
                // The first guard checks the send token, the receive token's chain and the amount;
                // the second also checks the exact receive token and the slippage. For example,
                // typing "1" then "12" before the reply gives sendString "1" and sendText "12", so
                // both guards return false.
                val controller = SwapPreviewController(
                    {
                        BalanceItemMatcher.isSameTokenPair(from, fromToken) &&
                                BalanceItemMatcher.isSameChain(to, toToken) &&
                                sendString == sendText
                    },
                    {
                        BalanceItemMatcher.isSameTokenPair(from, fromToken) &&
                                BalanceItemMatcher.isSameTokenPair(to, toToken) &&
                                sendString == sendText &&
                                slippage == sliderValue
                    },
                    repository
                )
                controller.checkAndQuote(
                    from,
                    to,
                    sendString,
                    sliderValue,
                    sendFocused,
                    {
                        assetEnoughState.setValue(it)
                    },
                    {
                        loadingLiveData.setValue(false)
                        // The first route becomes the selected quote, the whole list becomes
                        // routes, and loaded is set to true.
                        setQuote(it.first() as SwapQuoteBean?, it as List<SwapQuoteBean>, true)
                    },
                    {
                        loadingLiveData.setValue(false)
                        SnackbarHelper.showWarning(it.errorMsg)
                    }
                )
            }
        }
    }

    /** 校验金额、比例、余额是否足够 */
    fun canSubmit(): Boolean {
        // Unparseable text becomes a BigDecimal through toBigDecimalSafe. For example, sendText
        // "5" with a token quantity of 3 fails the amount check. Submission is also refused while
        // the receive field has focus, and for a cross-chain pair whose quote has no steps.
        val amount = NumberUtils.toBigDecimalSafe(sendText)
        return !(fromToken == null || toToken == null
                || swapQuote == null || NumberUtils.compareWith(amount, 0) <= 0
                || amount.compareTo(fromToken!!.quantity) > 0
                || assetEnoughState.value == null || receiveFocused
                || (!BalanceItemMatcher.isSameChain(fromToken, toToken) && swapQuote!!.steps.isEmpty()))
    }

    // Runs the block only while the item is still on the same chain as the current one
    fun runIfSameChain(item: BalanceItem?, current: BalanceItem?, block: () -> Unit) {
        // takeIf yields the item only when both are on the same chain, so the block is skipped for
        // a reply about a chain no longer selected.
        if (item.takeIf { BalanceItemMatcher.isSameChain(item, current) } != null) {
            block()
        }
    }

    // Runs the block only while the item is still the same token as the current one
    fun runIfSameTokenPair(item: BalanceItem?, current: BalanceItem?, block: () -> Unit) {
        if (item.takeIf { BalanceItemMatcher.isSameTokenPair(item, current) } != null) {
            block()
        }
    }

    fun onIntentReceived(context: Context, intent: Intent) {
        // When no chain configs are cached, a config query is fired with empty callbacks; its
        // result is not used here.
        val assetConfig = PulseWalletManager.getChainConfigs()
        if (assetConfig.isEmpty()) {
            PulseWalletManager.queryAssetConfig(callback = object : SelnenorCallback<WalletAssetConfigBean> {
                override fun onFailure(error: SelnenorException) {}
                override fun onSuccess(data: WalletAssetConfigBean) {}
            })
        }
        // The symbol path takes priority over any from/to extras and returns before they are read.
        symbol = intent.getStringExtra("key_symbol") ?: ""
        if (symbol != "") {
            val id = intent.getStringExtra("key_coin_id") ?: ""
            launchedFromSymbol = true
            loadTokenBySymbol(context, id)
            return
        }
        val from: BalanceItem? = ActivityUtils.getParcelableExtra(intent, "key_from_item")
        val to: BalanceItem? = ActivityUtils.getParcelableExtra(intent, "key_to_item")
        if (from == null && to == null) {
            loadDefaultTokens()
            return
        }
        setTokenPair(from, to)
        // An initial amount is posted only when a send token was given and the amount is positive;
        // postValue delivers it asynchronously.
        val amount = intent.getDoubleExtra("key_amount", 0.0)
        if (from != null && amount > 0.0) {
            initialAmountState.postValue(amount)
        }
    }

    fun loadDefaultTokens() {
        loadingLiveData.setValue(true)
        repository.queryBalanceByWallet(walletType, {
            loadingLiveData.setValue(false)
            selectFromToken(it)
        }, {
            loadingLiveData.setValue(false)
            SnackbarHelper.showWarning(it.errorMsg)
        })
    }

    fun onTokenSelected(result: ActivityResult?) {
        if (result == null) return
        // Any result other than RESULT_OK is ignored, as is a missing data intent.
        val data = result.data?.takeIf { result.resultCode == Activity.RESULT_OK } ?: return
        val returnItem: BalanceItem = ActivityUtils.getParcelableExtra(data, "SELECT_TOKEN") ?: return

        if (data.getBooleanExtra("RECEIVE", false)) {
            // From Receive card, replace toToken
            if (BalanceItemMatcher.isSameTokenPair(fromToken, returnItem)) {
                setTokenPair(null, returnItem)
            } else {
                selectToToken(returnItem)
            }
        } else {
            // From Send card, replace fromToken
            if (BalanceItemMatcher.isSameTokenPair(returnItem, toToken)) {
                setTokenPair(returnItem, null)
            } else {
                selectFromToken(returnItem)
            }
        }
    }

    fun onQuoteResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val quote: SwapQuoteBean? = intent?.let { ActivityUtils.getParcelableExtra(it, "key_provider") }
            swapQuote = quote
            // A missing route list becomes empty, so setQuote always receives a list.
            val list = intent?.let {
                ActivityUtils.getParcelableArrayListExtra<SwapQuoteBean>(it, "key_route_all_data")
            } ?: emptyList()
            setQuote(quote, list, true)
        }
    }

    /**
     * Unlike selectToToken, this clears the quote without requesting a new one.
     */
    fun selectFromToken(item: BalanceItem?) {
        setFromTokenNav(item)
        stateLiveData.setValue(1)
        resetQuote()
    }

    fun selectToToken(item: BalanceItem?) {
        toToken = item
        stateLiveData.setValue(2)
        requestQuote()
    }

    fun onEditTextChanged(editText: TradeEditText) {
        // The shown quote is dropped on every keystroke, before any new request is scheduled.
        setQuote(null)
        sendText = editText.editTextString

        // A negative value or a missing token cancels any pending request and schedules none.
        if (editText.editTextValue < 0.0 || fromToken == null || toToken == null) {
            editText.removeCallbacks(debounceRunnable)
            return
        }

        editText.removeCallbacks(debounceRunnable)

        // Request a new quote once typing pauses for a second
        debounceRunnable = Runnable {
            requestQuote()
        }
        // With keystrokes at 0, 400 and 900 ms, each one cancels the previous runnable, so a
        // single request runs at 1900 ms.
        editText.postDelayed(debounceRunnable, 1000)
    }

    fun loadGasPrice(item: BalanceItem) {
        // The fee is stored only if the send token is still on the same chain when the reply
        // arrives.
        repository.queryChainFee(item.chainNameEnum, {
            runIfSameChain(item, fromToken) {
                gasPriceState.setValue(it.toDouble())
            }
        }, {
            runIfSameChain(item, fromToken) {
                SnackbarHelper.showWarning(it.errorMsg)
            }
        })
    }

    fun refreshAll() {
        requestQuote()
        // Only the gas price and the quote are refreshed; the balance and native token are not
        // reloaded here.
        fromToken?.let { loadGasPrice(it) }
    }

    fun showConfirmDialog(
        context: Context,
        sendAmount: String,
        isSwapInProgress: Boolean,
        hasActiveApprovalProcess: Boolean,
    ) {
        val from = fromToken
        val to = toToken
        val quote = swapQuote
        // Mirrors canSubmit but also blocks while a swap or approval is running; failing any check
        // silently does nothing.
        if (from == null || to == null || quote == null || NumberUtils.toDoubleSafe(sendAmount) <= 0.0
            || isSwapInProgress || hasActiveApprovalProcess || assetEnoughState.value == null) {
            return
        }

        // Passed to the confirm dialog; it re-reads the send token's balance through
        // loadTokenList.
        val callback: () -> Unit = { loadTokenList() }

        // For example, a priceImpact of "-0.15" first shows the high-loss dialog, which opens the
        // confirm dialog from its callback, while "-0.05" goes straight to the confirm dialog.
        if (NumberUtils.toDoubleSafe(quote.priceImpact) < -0.1) {
            SwapHighValueLostDialog(
                context,
                BalanceItemMatcher.isSameChain(from, to),
                quote
            ) {
                SwapConfirmDialog.create(context, from, to, quote, sendAmount, callback).show()
            }.show()
            return
        }
        SwapConfirmDialog.create(context, from, to, quote, sendAmount, callback).show()
    }

    fun clearToToken() {
        selectToToken(null)
    }

    fun resetQuote() {
        setQuote(null)
        assetEnoughState.setValue(null)
    }

    fun loadBalance(item: BalanceItem) {
        // The queryPrice result becomes balanceAmount only if the send token is still the same
        // token.
        repository.queryPrice(item, {
            runIfSameTokenPair(item, fromToken) {
                balanceAmount = it
            }
        }, {
            runIfSameTokenPair(item, fromToken) {
                SnackbarHelper.showWarning(it.errorMsg)
            }
        })
    }

    fun loadTokenList() {
        val token = fromToken ?: return
        loadingLiveData.setValue(true)
        repository.queryWalletBalance(
            token,
            { result ->
                loadingLiveData.setValue(false)
                runIfSameTokenPair(token, fromToken) {
                    // Re-selecting the matching entry refreshes fromToken with updated data;
                    // selectFromToken also clears the quote and sets step 1.
                    val matched = result.firstOrNull { BalanceItemMatcher.isSameTokenPair(fromToken, it) }
                    if (matched != null) {
                        selectFromToken(matched)
                    }
                }
            },
            {
                loadingLiveData.setValue(false)
            }
        )
    }

    /** 交换转出转入的 token */
    fun reverseTokens() {
        val fromTmp = toToken
        val toTmp = fromToken
        // Both sides must be set; otherwise nothing is swapped.
        if (fromTmp == null || toTmp == null) return
        setTokenPair(fromTmp, toTmp)
    }

    fun loadTokenBySymbol(context: Context, coinId: String) {
        loadingLiveData.setValue(true)
        // Searches using the stored symbol, so symbol must already be set, as onIntentReceived
        // does.
        repository.searchToken(symbol, coinId, { onSelectTokenResult(context, it) }, { onTokenLoadError(it) })
    }

    private fun onSelectTokenResult(context: Context, item: BalanceItem?) {
        loadingLiveData.setValue(false)
        if (item == null) {
            // No matching token leads to the unsupported-swap dialog instead of a selection.
            WalletNavigator.showUnsupportedSwapDialog(context, symbol)
            return
        }
        selectToToken(item)
        // Tokens flagged as risky are selected first, then the import dialog is shown with an
        // empty callback.
        if (item.marketInfo.risk) {
            ImportTokenDialog(context, item) { }.show()
        }
    }

    private fun onTokenLoadError(exc: SelnenorException) {
        loadingLiveData.setValue(false)
        SnackbarHelper.showWarning(exc.errorMsg)
    }
}
