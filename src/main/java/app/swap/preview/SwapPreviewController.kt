/*
 * Runs two requests for a swap preview, a check of asset and gas sufficiency and a price quote,
 * and decides which results reach the caller and when. checkAndQuote starts both requests. Quote
 * outcomes are stored in quotes or quoteError and are passed on at once only if a check result
 * already exists; otherwise handleCheckResult replays them later. Each response first consults one
 * of the two comparison lambdas and is dropped when that lambda returns false. Across chains,
 * clearing resultEnabled lets a second quote replace the first.
 */
package app.swap.preview

import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapAssetEnoughBean
import app.wallet.ui.BalanceItemMatcher
import wallet.WalletRequests

class SwapPreviewController(
    private val isCheckParamsSame: () -> Boolean,
    private val isQuoteParamsSame: () -> Boolean,
    private val model: WalletRequests
) {
    /**
     * Assigned only by onQuoteList, and replayed by handleCheckResult when the check finishes
     * later.
     */
    var quotes: List<*>? = null
    /**
     * May be set together with quotes, in which case handleCheckResult replays both.
     */
    var quoteError: SelnenorException? = null
    /**
     * Becomes non-null once a check response passes isCheckParamsSame; until then, live quote
     * delivery is held back.
     */
    var assetCheckResult: SwapAssetEnoughBean? = null
    /**
     * Once false, first-quote responses are still stored but are no longer delivered.
     */
    var resultEnabled: Boolean = true

    fun checkEnoughAsset(
        fromItem: BalanceItem?,
        toItem: BalanceItem?,
        sendValue: String?,
        onSuccess: (SwapAssetEnoughBean) -> Unit,
        onError: ((SelnenorException) -> Unit)?
    ) {
        // The !! assertions throw NullPointerException before any request if an item or the value
        // is null; onError is optional.
        model.checkGasSufficiency(fromItem!!, toItem!!, sendValue!!, { onSuccess(it) }, { onError?.invoke(it) })
    }

    fun checkAndQuote(
        fromItem: BalanceItem,
        toItem: BalanceItem,
        sendValueString: String,
        slippage: String,
        quoteWithToChainGas: Boolean,
        onCheckSuccess: (SwapAssetEnoughBean) -> Unit,
        onQuoteSuccess: (List<*>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Both requests start back to back without waiting for each other. If the quote lands
        // first, onQuoteList stores it but assetCheckResult is still null, so handleCheckResult
        // replays it later; if the check lands first, the quote is delivered directly.
        checkEnoughAsset(
            fromItem,
            toItem,
            sendValueString,
            { bean ->
                handleCheckResult(
                    onCheckSuccess,
                    quoteWithToChainGas,
                    fromItem,
                    toItem,
                    sendValueString,
                    slippage,
                    onQuoteSuccess,
                    onFail,
                    bean
                )
            },
            { error -> notifyCheckError(onFail, error) })
        // A null gasToken requests the plain quote; only the cross-chain requote passes a value.
        requestQuote(
            fromItem,
            toItem,
            null,
            sendValueString,
            slippage,
            { list -> onQuoteList(onQuoteSuccess, list) },
            { error -> onQuoteError(onFail, error) })
    }

    fun handleCheckResult(
        onCheckSuccess: (SwapAssetEnoughBean) -> Unit,
        quoteWithToChainGas: Boolean,
        fromItem: BalanceItem?,
        toItem: BalanceItem?,
        sendValue: String?,
        slippage: String?,
        onQuoteSuccess: (List<*>) -> Unit,
        onFail: (SelnenorException) -> Unit,
        enoughBean: SwapAssetEnoughBean
    ) {
        // A check response arriving after the check parameters changed is ignored completely, and
        // assetCheckResult is not updated.
        if (this.isCheckParamsSame.invoke()) {
            assetCheckResult = enoughBean
            onCheckSuccess.invoke(enoughBean)
            // Across chains, quote again with the destination-chain gas value; the first quote is no longer delivered
            if (quoteWithToChainGas && enoughBean.enoughInFromChain() && enoughBean.hasValueToChain() && !BalanceItemMatcher.sameChain(
                    fromItem,
                    toItem
                )
            ) {
                // Also blocks delivery of a first quote that is still in flight.
                this.resultEnabled = false
                // Its responses go through notifyQuoteList and notifyQuoteError, which deliver
                // without storing into quotes or quoteError.
                requestQuote(
                    fromItem,
                    toItem,
                    enoughBean.toChainInsufficientGasVsFromTokenEv,
                    sendValue,
                    slippage,
                    { list -> notifyQuoteList(onQuoteSuccess, list) },
                    { error -> notifyQuoteError(onFail, error) })
            } else if (hasResults()) {
                // Replays a quote that arrived before the check; if both fields are set, the list
                // is delivered first and then the error.
                val localList = this.quotes
                if (localList != null) {
                    onQuoteSuccess.invoke(localList)
                }
                val localErr = this.quoteError
                if (localErr != null) {
                    onFail.invoke(localErr)
                }
            }
        }
    }

    /**
     * Delivers a requote result only if the quote parameters still match; nothing is stored.
     */
    fun notifyQuoteList(
        onSuccess: (List<*>) -> Unit,
        list: List<*>
    ) {
        if (this.isQuoteParamsSame.invoke()) {
            onSuccess.invoke(list)
        }
    }

    fun notifyQuoteError(onError: (SelnenorException) -> Unit, error: SelnenorException) {
        if (this.isQuoteParamsSame.invoke()) {
            onError.invoke(error)
        }
    }

    fun notifyCheckError(onError: (SelnenorException) -> Unit, error: SelnenorException) {
        if (this.isCheckParamsSame.invoke()) {
            onError.invoke(error)
        }
    }

    fun onQuoteList(
        onSuccess: (List<*>) -> Unit,
        list: List<*>
    ) {
        // The list is stored even when delivery is held back, so handleCheckResult can replay it
        // later.
        if (this.isQuoteParamsSame.invoke()) {
            this.quotes = list
            if (this.resultEnabled && hasAssetCheck()) {
                onSuccess.invoke(list)
            }
        }
    }

    fun onQuoteError(onError: (SelnenorException) -> Unit, error: SelnenorException) {
        if (this.isQuoteParamsSame.invoke()) {
            this.quoteError = error
            if (this.resultEnabled && hasAssetCheck()) {
                onError.invoke(error)
            }
        }
    }

    fun hasAssetCheck(): Boolean {
        return this.assetCheckResult != null
    }

    fun hasResults(): Boolean {
        // True once either quote outcome has been recorded.
        return this.quoteError != null || this.quotes != null
    }

    fun requestQuote(
        fromItem: BalanceItem?, toItem: BalanceItem?, gasToken: String?,
        sendValue: String?, slippage: String?,
        onSuccess: (List<*>) -> Unit,
        onError: (SelnenorException) -> Unit
    ) {
        // The items, sendValue and slippage are asserted non-null, while gasToken may be null;
        // responses pass unchanged through deliverList and deliverError.
        this.model.requestSwapEstimate(
            toItem!!, fromItem!!, sendValue!!, gasToken, slippage!!,
            { list -> deliverList(onSuccess, list) },
            { error -> deliverError(onError, error) })
    }

    fun deliverList(
        onSuccess: (List<*>) -> Unit,
        data: List<*>
    ) {
        onSuccess.invoke(data)
    }

    fun deliverError(onError: (SelnenorException) -> Unit, error: SelnenorException) {
        onError.invoke(error)
    }
}
