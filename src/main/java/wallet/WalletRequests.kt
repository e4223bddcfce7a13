/*
 * Wraps wallet backend queries for balances, chain fees, gas sufficiency, token search, prices and
 * swap quotes behind success and failure lambdas. Most methods build parameters that include the
 * fiat currency from PulseSettingManager and send them through PulseWalletManager or ApiRequest2.
 * Several pair the request with a small SelnenorCallback adapter that unpacks the typed response
 * into the caller's lambdas. The class holds no state, so its methods can be called in any order.
 * queryBalanceByWallet falls back to queryNativeBalance when no usable balance item comes back.
 */
package wallet

import app.net.callback.SelnenorCallback
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.FeeBean
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.bean.SwapTokenList
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapAssetEnoughBean
import app.wallet.model.amountToDecimal
import app.wallet.model.priceToDecimal
import numeric.NumberUtils
import java.math.BigDecimal
import app.date2.createGenericError
import wallet2.BalanceQuery

/**
 *  description 钱包的数据请求
 */
class WalletRequests {

    /**
     * When item is null this returns without calling either lambda. Otherwise it looks up the
     * wallet address for the item's chain name, using an empty string if none is found, and hands
     * the unpacked balance list straight to onSuccess.
     */
    fun queryWalletBalance(item: BalanceItem?, onSuccess: (List<BalanceItem>) -> Unit, onFail: (SelnenorException) -> Unit) {
        val ethItem: BalanceItem = item ?: return
        val address = PulseWalletManager.getWalletAddressByChain(ethItem.chainName).orEmpty()
        PulseWalletManager.queryBalance(
            BalanceQuery("SMART", address, ethItem.chainNameEnum, "", vsCurrencies = listOf(PulseSettingManager.getFiatCurrency())),
            onSuccess = { onSuccess.invoke((it as WalletBalanceBean).balanceItemList) },
            onFail = { onFail.invoke(it) })
    }

    /**
     * Answers with a single native balance item for walletType, but only when the ETH chain config
     * supports swap or cross-chain swap. Otherwise onFail receives a generic error synchronously,
     * before this method returns.
     */
    fun queryNativeBalance(walletType: String, onSuccess: (BalanceItem?) -> Unit, onFail: (SelnenorException) -> Unit) {
        // 查询链
        val chainBean = PulseWalletManager.getChainConfigByName("ETH")
        // Both checks compare with == true, so a missing ETH config (null) counts as unsupported
        // and falls through to the generic error.
        if (chainBean?.isSupportTransaction(TransactionType.TYPE_TRANSACTION_SWAP) == true
            || chainBean?.isSupportTransaction(TransactionType.TYPE_TRANSACTION_CROSS_SWAP) == true) {
            PulseWalletManager.queryBalance(
                BalanceQuery(walletType, "", "ETH", "", vsCurrencies = listOf(PulseSettingManager.getFiatCurrency())),
                onSuccess = {
                    val balanceItemList = (it as WalletBalanceBean).balanceItemList
                    // 取第一个有精度的余额项，没有则用空余额项
                    val nativeItem = if (balanceItemList.isNotEmpty()) {
                        // Once the query succeeds, onSuccess never receives null here, because
                        // both branches yield a fresh BalanceItem() when nothing has decimals.
                        // This means the fallback from queryBalanceByWallet always ends in success
                        // or in a request failure.
                        balanceItemList.firstOrNull { bean -> bean.decimals != null } ?: BalanceItem()
                    } else {
                        BalanceItem()
                    }
                    onSuccess.invoke(nativeItem)
                },
                onFail = { onFail.invoke(it) })
            // The return stops the generic failure from firing after the request has been started.
            // Success and failure then arrive only through the queryBalance callbacks.
            return
        }
        onFail.invoke(createGenericError())
    }

    /**
     * Converts the FeeBean quantity with NumberUtils.toBigDecimal before handing it to onSuccess,
     * and passes errors through unchanged.
     */
    class FeeCallback(private val onSuccess: (BigDecimal) -> Unit, private val onFail: (SelnenorException) -> Unit) : SelnenorCallback<FeeBean> {

        override fun onSuccess(data: FeeBean) {
            val chainFee = NumberUtils.toBigDecimal(data.quantity)
            onSuccess.invoke(chainFee)
        }

        override fun onFailure(e: SelnenorException) {
            onFail.invoke(e)
        }
    }

    fun queryChainFee(chain: String, onSuccess: (BigDecimal) -> Unit, onFail: (SelnenorException) -> Unit) {
        PulseWalletManager.getGasSuggestion(chain, FeeCallback(onSuccess, onFail))
    }

    fun checkGasSufficiency(
        fromItem: BalanceItem,
        toItem: BalanceItem,
        fromTokenQuantity: String,
        onSuccess: (SwapAssetEnoughBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Sends the source chain, token address and quantity together with the target chain and
        // fiat currency. The request starts only at execute(), and its result arrives only through
        // the lambdas, with nothing returned to the caller.
        ApiRequest2.post("pulse-wallet/price/checkAmountForGas")
            .params(
                mapOf(
                    "toChain" to toItem.chainNameEnum,
                    "fromChain" to fromItem.chainNameEnum,
                    "fromTokenAddress" to fromItem.tokenAddress,
                    "fromTokenQuantity" to fromTokenQuantity,
                    "vsCurrency" to PulseSettingManager.getFiatCurrency(),
                )
            )
            .responseType(SwapAssetEnoughBean::class.java)
            .onSuccess {
                onSuccess.invoke(it)
            }.onError {
                onFail.invoke(it)
            }.build().execute()
    }

    /**
     * Picks the first row whose symbol and externalCoinId both equal the searched values. If two
     * rows share the symbol but only the second has the matching coin id, the second row is
     * returned. If no row matches, onSuccess gets null and onFail is not called.
     */
    class TokenSearchCallback(private val onSuccess: (BalanceItem?) -> Unit, val symbol: String, val coinId: String, private val onFail: (SelnenorException) -> Unit) : SelnenorCallback<SwapTokenList> {

        override fun onSuccess(data: SwapTokenList) {
            val tokenBean = data.rows.firstOrNull { it.symbol == symbol && it.externalCoinId == coinId }
            onSuccess.invoke(tokenBean)
        }

        override fun onFailure(e: SelnenorException) {
            onFail.invoke(e)
        }
    }

    /**
     * Only the first page of 20 rows is requested, so a matching token beyond that page reaches
     * onSuccess as null through TokenSearchCallback.
     */
    fun searchToken(symbol: String, coinId: String, onSuccess: (BalanceItem?) -> Unit, onFail: (SelnenorException) -> Unit) {
        val params = HashMap<String?, Any?>()
        params["searchKey"] = symbol
        params["coinId"] = coinId
        params["vsCurrencies"] = PulseSettingManager.getFiatCurrency()
        params["pageSize"] = "20"
        params["pageNum"] = "1"
        PulseWalletManager.getSwapTokens(params, TokenSearchCallback(onSuccess, symbol, coinId, onFail))
    }

    /**
     * Selects the price entry whose tokenAddress equals the balance item's. When none matches, the
     * null item still goes to priceToDecimal, which is declared on a nullable receiver, and its
     * result is passed to onSuccess.
     */
    class PriceCallback(private val onSuccess: (BigDecimal) -> Unit, private val balanceItem: BalanceItem, private val onFail: (SelnenorException) -> Unit) : SelnenorCallback<List<PriceBean>> {
        override fun onSuccess(data: List<PriceBean>) {
            val item = data.firstOrNull { it.tokenAddress == balanceItem.tokenAddress }
            onSuccess.invoke(item.priceToDecimal())
        }

        override fun onFailure(e: SelnenorException) {
            onFail.invoke(e)
        }
    }

    /**
     * Only this item's token address is sent in tokenAddresses, and PriceCallback matches the
     * response back to it by that address.
     */
    fun queryPrice(balanceItem: BalanceItem, onSuccess: (BigDecimal) -> Unit, onFail: (SelnenorException) -> Unit) {
        val params = HashMap<String?, Any?>()
        params["chain"] = balanceItem.chainNameEnum
        params["tokenAddresses"] = balanceItem.tokenAddress
        params["vsCurrencies"] = PulseSettingManager.getFiatCurrency()
        PulseWalletManager.getMultiQuotePrice(params, PriceCallback(onSuccess, balanceItem, onFail))
    }

    /**
     * 根据type查询余额列表
     */
    fun queryBalanceByWallet(walletType: String, onSuccess: (BalanceItem?) -> Unit, onFail: (SelnenorException) -> Unit) {
        // Requests balances for walletType with the swap bizType, keeps only items that have
        // decimals, and selects the one whose first fiat amount is largest.
        PulseWalletManager.queryBalance(
            BalanceQuery(walletType, bizType = TransactionType.TYPE_TRANSACTION_SWAP.bizType, vsCurrencies = listOf(PulseSettingManager.getFiatCurrency())),
            onSuccess = {
                val balanceBeans = (it as WalletBalanceBean).balanceItemList.filter { bean -> bean.decimals != null }
                val selectedItem = if (balanceBeans.isNullOrEmpty()) {
                    // When no item has decimals, the native ETH balance is queried instead. The
                    // labelled return skips both the selection and the null check below, so the
                    // lambdas are not called twice.
                    queryNativeBalance(walletType, onSuccess, onFail)
                    return@queryBalance
                } else {
                    // 取首个计价金额最大的余额项
                    var selectIndex = balanceBeans.toList().firstOrNull()
                    // The first item seeds the maximum, and the strict < below keeps the earliest
                    // item on ties. With first amounts 5, 12 and 12, the second item is selected.
                    var maxAmount = selectIndex?.vsAmounts?.firstOrNull().amountToDecimal()
                    balanceBeans.toList().drop(1).forEach { item ->
                        val amount = item.vsAmounts?.firstOrNull().amountToDecimal()
                        if (maxAmount < amount) {
                            maxAmount = amount
                            selectIndex = item
                        }
                    }
                    selectIndex
                }
                if (selectedItem != null) {
                    onSuccess.invoke(selectedItem)
                } else {
                    // Falls back to the native balance query, which reports its own success or
                    // failure through the same lambdas.
                    queryNativeBalance(walletType, onSuccess, onFail)
                }
            },
            onFail = { onFail.invoke(it) })
    }

    /**
     * Passes the quote list through unchanged, so any ordering or filtering is left to the caller.
     */
    class QuoteCallback(
        private val onSuccess: (List<SwapQuoteBean>) -> Unit,
        private val onFail: (SelnenorException) -> Unit,
    ) : SelnenorCallback<List<SwapQuoteBean>> {

        override fun onSuccess(data: List<SwapQuoteBean>) {
            onSuccess.invoke(data)
        }

        override fun onFailure(e: SelnenorException) {
            onFail.invoke(e)
        }
    }

    fun requestSwapEstimate(
        toBalance: BalanceItem,
        fromBalance: BalanceItem,
        sendValue: String,
        insufficientGas: String?,
        slippage: String,
        onSuccess: (List<SwapQuoteBean>) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Builds the quote request from both balance items. Each wallet address is resolved by
        // chain key, and an empty string is sent when none is found.
        val params = hashMapOf<String?, Any?>()
        params["fromChain"] = fromBalance.chainNameEnum
        params["toChain"] = toBalance.chainNameEnum
        params["fromTokenAddress"] = fromBalance.tokenAddress
        params["toTokenAddress"] = toBalance.tokenAddress
        params["fromAddress"] = PulseWalletManager.getWalletAddressByChainKey(fromBalance.chainNameEnum).orEmpty()
        params["toAddress"] = PulseWalletManager.getWalletAddressByChainKey(toBalance.chainNameEnum).orEmpty()
        params["fromAmount"] = sendValue
        params["slippage"] = slippage
        // The insufficient-gas value is sent only when it is non-null and non-empty, so both null
        // and "" leave the key out of the request.
        insufficientGas?.takeIf { it.isNotEmpty() }?.let {
            params["toChainInsufficientGasVsFromTokenEv"] = it
        }
        PulseWalletManager.getSwapQuote(params, QuoteCallback(onSuccess, onFail))
    }
}
