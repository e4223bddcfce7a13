/*
 * Turns wallet commands that carry a symbol, amount or address into launches of the send and swap
 * screens. Each public entry first calls ActivityUtils.closeActivity and then resolves tokens
 * asynchronously. A symbol goes through fetchSymbolInfo to a coin id and then through
 * getSwapTokens to a BalanceItem, while searchWalletTokens queries getSwapTokens by chain
 * directly. When a lookup fails or matches nothing, the flow still opens a fallback screen and
 * posts a warning snackbar 800 ms later through the shared main-looper handler.
 */
package app.wallet.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ext.ActivityUtils
import app.net.callback.SelnenorCallback
import app.numbers.AmountFormatter
import app.numbers.NumberUtils
import app.ui.SnackbarHelper
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.WalletManager2
import com.selnenor.pulse.ui.social.bean.SymbolInfoBean
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.SendAddressActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapTokenList
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity
import com.selnenor.pulse.ui.wallet.send.SendAmountActivity

object WalletNavigator {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Both searchKey and coinId are required; if either is null or empty, the callback runs
     * synchronously with null and no request is made. A request failure also yields null, so
     * callers see no error detail.
     */
    private fun queryTokenBalance(searchKey: String?, coinId: String?, callback: (BalanceItem?) -> Unit) {
        if (coinId.isNullOrEmpty() || searchKey.isNullOrEmpty()) {
            callback.invoke(null)
            return
        }
        val params = HashMap<String, String>().apply {
            put("searchKey", searchKey)
            put("coinId", coinId)
            put("vsCurrencies", PulseSettingManager.getFiatCurrency())
        }
        PulseWalletManager.getSwapTokens(params, object : SelnenorCallback<SwapTokenList> {
            override fun onSuccess(data: SwapTokenList) {
                // A row matches only when its symbol equals the search key exactly and its
                // externalCoinId equals coinId; the first such row wins.
                val tokenItem = data.rows.firstOrNull {
                    it.symbol == searchKey && it.externalCoinId == coinId
                }
                callback.invoke(tokenItem)
            }

            override fun onFailure(e: SelnenorException) {
                callback.invoke(null)
            }
        })
    }

    /**
     * Two-step resolution: the coinId from fetchSymbolInfo feeds queryTokenBalance, with the same
     * symbol as the search key, so a symbol whose info has no coinId ends as null.
     */
    private fun querySymbolInfo(symbol: String?, callback: (BalanceItem?) -> Unit) {
        if (symbol == null) {
            callback.invoke(null)
            return
        }
        SocialCastManager.getInstance().fetchSymbolInfo(symbol, "", object : SelnenorCallback<SymbolInfoBean> {
            override fun onSuccess(data: SymbolInfoBean) {
                queryTokenBalance(symbol, data.coinId) { item ->
                    callback.invoke(item)
                }
            }

            override fun onFailure(e: SelnenorException) {
                callback.invoke(null)
            }
        })
    }

    fun searchWalletTokens(
        chainNameEnum: String,
        contractAddress: String,
        symbol: String,
        onSuccess: (BalanceItem?) -> Unit,
        onError: (SelnenorException) -> Unit
    ) {
        val params = HashMap<String, String>().apply {
            put("chain", chainNameEnum)
            // A non-empty contract address is used as the search key in preference to the symbol,
            // and only the first page of up to ten rows is requested.
            put("searchKey", if (contractAddress.isNotEmpty()) contractAddress else symbol)
            put("vsCurrencies", PulseSettingManager.getFiatCurrency())
            put("pageSize", "10")
            put("pageNum", "1")
        }
        PulseWalletManager.getSwapTokens(params, object : SelnenorCallback<SwapTokenList> {
            override fun onSuccess(data: SwapTokenList) {
                // Matching is by tokenAddress alone, so with an empty contractAddress only a row
                // whose tokenAddress is also empty matches, and a token outside the first ten rows
                // comes back as null.
                val tokenItem = data.rows.firstOrNull { it.tokenAddress == contractAddress }
                onSuccess.invoke(tokenItem)
            }

            override fun onFailure(e: SelnenorException) {
                onError.invoke(e)
            }
        })
    }

    private fun resolveTokenPair(
        fromToken: String?,
        toToken: String?,
        callback: (BalanceItem?, BalanceItem?) -> Unit
    ) {
        // The from-token result is inserted at the front so the pair keeps its order whichever lookup finishes first
        val results = ArrayList<BalanceItem?>()
        querySymbolInfo(fromToken) { result ->
            results.add(0, result)
            // The pair callback fires once, when the second result arrives. Null results count
            // too, so a missing token still lets the other lookup complete the pair.
            if (results.size == 2) {
                callback.invoke(results[0], results[1])
            }
        }
        querySymbolInfo(toToken) { result ->
            results.add(result)
            if (results.size == 2) {
                callback.invoke(results[0], results[1])
            }
        }
    }

    /**
     * The checks run in order. If the token does not resolve or the wallet has no address on its
     * chain, the token picker opens. If decimals are missing, a warning is shown. An invalid
     * address opens the address screen, and a bad amount opens the amount screen with no amount
     * filled in. The amount is prefilled only when every check passes.
     */
    fun sendToToken(context: Context, address: String?, amount: String?, symbol: String?) {
        ActivityUtils.closeActivity(context)
        querySymbolInfo(symbol) { result ->
            ActivityUtils.hideKeyboard(context)
            if (result != null && !PulseWalletManager.getWalletAddressByChain(result.chainName).isNullOrEmpty()) {
                if (result.decimals == null) {
                    showTradingUnavailable(result)
                    return@querySymbolInfo
                }
                if (address.isNullOrEmpty() || !WalletManager2.validateAddress(result.chainName, address)) {
                    SendAddressActivity.start(context, result)
                    showToastDelayed(context.getString(R.string.pulse_group_enter_valid_wallet_address))
                    return@querySymbolInfo
                }
                val amountValue = NumberUtils.parseAmount(amount)
                // For example, "0" parses to 0.0 and fails the first test, and an amount that
                // compareAmount ranks above result.quantity fails the second. The predicate given
                // to chooseMessage is the non-positive case.
                if (amountValue <= 0.0 || NumberUtils.compareAmount(amountValue, result.quantity) > 0) {
                    SendAmountActivity.start(context, address, result)
                    showToastDelayed(
                        AmountFormatter.chooseMessage(
                            context.getString(R.string.shareThequantityc),
                            context.getString(R.string.Errcode_35001)
                        ) { amountValue <= 0.0 }
                    )
                    return@querySymbolInfo
                }
                SendAmountActivity.start(context, address, result, amount ?: "")
                return@querySymbolInfo
            }
            SelectTokenActivity.startSend(context)
            showToastDelayed(context.getString(R.string.pulse_group_enter_valid_token_symbol))
        }
    }

    private fun showToast(message: String) {
        SnackbarHelper.showWarning(message)
    }

    /**
     * Posting through the main-looper handler puts the warning on the main thread whatever thread
     * the callback ran on.
     */
    private fun showToastDelayed(message: String) {
        mainHandler.postDelayed({ showToast(message) }, 800L)
    }

    fun swapWithTokens(context: Context, amount: String?, fromToken: String?, toToken: String?) {
        ActivityUtils.closeActivity(context)
        // The swap screen opens even when one or both tokens failed to resolve, receiving null for
        // that side, and the warning follows only in that case.
        resolveTokenPair(fromToken, toToken) { fromItem, toItem ->
            SwapActivity.launchWithItems(context, fromItem, toItem, NumberUtils.parseAmount(amount))
            ActivityUtils.hideKeyboard(context)
            if (fromItem == null || toItem == null) {
                showToastDelayed(context.getString(R.string.pulse_group_enter_valid_token_symbol))
            }
        }
    }

    fun openSendToken(context: Context, chainNameEnum: String, tokenAddress: String, symbol: String) {
        ActivityUtils.closeActivity(context)
        // When both symbol and tokenAddress are empty, the chain's native token symbol from the
        // chain configs is used; an unknown chain gives an empty symbol.
        val finalSymbol = if (symbol.isEmpty() && tokenAddress.isEmpty()) {
            PulseWalletManager.getChainConfigs().get(chainNameEnum)?.nativeTokenSymbol.orEmpty()
        } else {
            symbol
        }
        // Every branch opens SwapActivity. A match fills only the second slot, while no match or
        // an error opens the screen empty with a warning; on failure the warning uses the server's
        // errorMsg.
        searchWalletTokens(chainNameEnum, tokenAddress, finalSymbol, { result ->
            ActivityUtils.hideKeyboard(context)
            if (result != null) {
                SwapActivity.launchWithItems(context, null, result)
            } else {
                SwapActivity.launch(context)
                showToastDelayed(context.getString(R.string.pulse_group_enter_valid_token_symbol))
            }
        }, { error ->
            ActivityUtils.hideKeyboard(context)
            SwapActivity.launch(context)
            showToastDelayed(error.errorMsg)
        })
    }
}
