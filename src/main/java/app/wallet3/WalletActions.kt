/*
 * Wraps wallet-manager and settings calls in lambda-style success and failure callbacks for
 * signing user operations, querying balances, transferring tokens, fetching prices and claiming
 * red packets. No state is kept: each call reads the fiat currency and wallet data from
 * PulseWalletManager and PulseSettingManager at the time it runs. claimRedPacket hands back an
 * unsigned operation, its hash and op params, the same three values signUserOperation takes, so a
 * claim can be followed by a signing call. Amounts are scaled by powers of ten on the way out
 * (transferToken) and back (formatNativeAmount). The balance and price queries build their
 * currency list with the same fiat-plus-optional-USD rule.
 */
package app.wallet3

import androidx.appcompat.app.AppCompatActivity
import wallet2.BalanceQuery
import app.net.callback.SelnenorCallback
import hex.HexUtils
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.wallet.ui.createGenericError
import java.math.BigDecimal
import app.wallet.model.isTransactionSupported
import numeric.safeDivide
import numeric.toRawAmount
import numeric.toSafeBigDecimal
import numeric.toSafeInt
import kit.params.WalletOpParams
import uniffi.SmartWallet.ExportUserOperation

class WalletActions {
    fun signUserOperation(
        activity: AppCompatActivity,
        userOperation: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams,
        blockchainRedPacketId: String,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The token service does the signing with the activity; the raw signature bytes come back
        // through onHexResult rather than going straight to onSuccess.
        PulseWalletManager.getTokenService().signWithActivity(
            activity,
            blockchainRedPacketId,
            userOperation,
            userOpHash,
            opParams,
            { onHexResult(onSuccess, it) },
            onFail
        )
    }

    private fun onHexResult(onSuccess: (String) -> Unit, it: ByteArray) {
        // Encodes the signature bytes as a hex string, so callers always receive text and never
        // the byte array.
        onSuccess.invoke(HexUtils.encodeHex(it, false))
    }

    fun queryChainBalance(
        chainName: String,
        chainNameEnum: String,
        includeUsd: Boolean,
        transactionType: TransactionType,
        onSuccess: (List<BalanceItem>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Currency example: with fiat "EUR", includeUsd true gives "EUR,USD" and includeUsd false
        // gives "EUR". Fiat "USD" gives "USD" either way, so USD never appears twice. The joined
        // string is sent as a single list element, not split.
        val baseCurrency = PulseSettingManager.getFiatCurrency()
        // A chain with no known wallet address is queried with an empty address rather than
        // failing here.
        val address = PulseWalletManager.getWalletAddressByChain(chainName).orEmpty()
        val bizType = transactionType.bizType
        // USD quotes are added alongside the fiat currency when requested
        val currencies = baseCurrency.takeIf { it == "USD" || !includeUsd }
            ?: "$baseCurrency,USD"
        // The wallet type is fixed to "SMART" here, unlike queryWalletBalance, where the caller
        // can change it.
        PulseWalletManager.getBalance(
            BalanceQuery(
                walletType = "SMART",
                address = address,
                chain = chainNameEnum,
                tokenAddress = "",
                vsCurrencies = listOf(currencies),
                bizType = bizType,
            ),
            {
                // Only the item list is passed on; the rest of the balance response is dropped.
                onBalanceList(onSuccess, it)
            }, {
                onSelnenorError(onFail, it)
            }
        )
    }

    private fun onBalanceList(onSuccess: (List<BalanceItem>) -> Unit, data: WalletBalanceBean) {
        onSuccess.invoke(data.balanceItemList)
    }

    private fun onSelnenorError(onFail: (SelnenorException) -> Unit, it: SelnenorException) {
        onFail.invoke(it)
    }

    fun transferToken(
        chainName: String,
        tokenAddress: String,
        recipient: String,
        amount: String,
        tokenDecimals: Int,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Converts a human amount to base units. For example, "1.5" with 6 token decimals becomes
        // 1.5 × 10^6 = 1500000.0 before toRawAmount is applied.
        val scaledAmount = amount.toSafeBigDecimal().multiply(BigDecimal(10).pow(tokenDecimals))
        PulseWalletManager.assetService.transferTokenWithoutUi(
            chainName,
            tokenAddress,
            recipient,
            scaledAmount.toString().toRawAmount(),
            {
                // The returned amount is converted using the chain's native-token decimals, not
                // the tokenDecimals used above.
                formatNativeAmount(chainName, onFail, onSuccess, it)
            }, onFail
        )
    }

    private fun formatNativeAmount(
        chainName: String,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (String) -> Unit,
        amount: Double
    ) {
        val config = PulseWalletManager.getChainConfigByName(chainName)
        val tokenConfig = config?.nativeTokenConfig
        // A missing chain config or native-token config reports a generic error, so onSuccess is
        // not called in that case.
        if (tokenConfig == null) {
            onFail.invoke(createGenericError())
        } else {
            val decimals = tokenConfig.decimals.toSafeInt()
            // The Double is built from its decimal text rather than its binary value. For example,
            // 2.5E17 with 18 decimals is divided by 10^18 to give 0.25. toPlainString then avoids
            // exponent notation in the result.
            val amountBigDecimal = BigDecimal(amount.toString())
            val divisor = BigDecimal(10).pow(decimals)
            onSuccess.invoke(amountBigDecimal.safeDivide(divisor, decimals).toPlainString())
        }
    }

    fun fetchTokenPrices(
        chainNameEnum: String,
        tokenAddresses: List<String>,
        needUsd: Boolean = false,
        onSuccess: (List<*>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val baseCurrency = PulseSettingManager.getFiatCurrency()
        // Token addresses are sent as one comma-joined value; for example, ["0xa","0xb"] becomes
        // "0xa,0xb".
        val params = HashMap<String, String>().apply {
            put("chain", chainNameEnum)
            put("tokenAddresses", tokenAddresses.joinToString(","))
            // Uses the same USD rule as the balance queries: USD is added only when needUsd is set
            // and the fiat currency is not already USD.
            put(
                "vsCurrencies",
                baseCurrency.takeIf { it == "USD" || !needUsd }
                    ?: "$baseCurrency,USD")
        }
        // ResultCallback adapts the two lambdas to the SelnenorCallback interface.
        PulseWalletManager.getMultiQuotePrice(params, ResultCallback(onSuccess, onFail))
    }

    fun claimRedPacket(
        chainName: String,
        voucher: String,
        account: String?,
        blockchainRedPacketId: String,
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Both outcomes are passed through unchanged. Signing is a separate step done with
        // signUserOperation.
        PulseWalletManager.getTokenService().claimVoucherPacket(
            blockchainRedPacketId,
            chainName,
            voucher,
            account,
            { userOp, userOpHash, opParams ->
                onOperationSigned(onSuccess, userOp, userOpHash, opParams)
            },
            {
                onRedPacketError(onFail, it)
            }
        )
    }

    private fun onOperationSigned(
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams
    ) {
        onSuccess.invoke(userOp, userOpHash, opParams)
    }

    private fun onRedPacketError(onFail: (SelnenorException) -> Unit, it: SelnenorException) {
        onFail.invoke(it)
    }

    fun queryWalletBalance(
        walletType: String = "SMART",
        transactionType: TransactionType,
        includeUsd: Boolean = false,
        onSuccess: (BalanceItem?) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val baseCurrency = PulseSettingManager.getFiatCurrency()
        val bizType = transactionType.bizType
        val fiatCurrencyFilterForErc =
            baseCurrency.takeIf { it == "USD" || !includeUsd }
                ?: "$baseCurrency,USD"
        // No address or chain is set, unlike queryChainBalance, so the result is filtered on this
        // side by findMatchingBalance.
        val param = BalanceQuery(
            walletType = walletType,
            tokenAddress = "",
            vsCurrencies = listOf(fiatCurrencyFilterForErc),
            bizType = bizType,
        )
        PulseWalletManager.getBalance(
            param,
            {
                // The whole list is reduced to at most one item before it reaches the caller.
                findMatchingBalance(onSuccess, transactionType, it)
            }, {
                onTransferError(onFail, it)
            }
        )
    }

    // Picks the first balance with known decimals whose chain supports the transaction type
    private fun findMatchingBalance(
        onSuccess: (BalanceItem?) -> Unit,
        transactionType: TransactionType,
        data: WalletBalanceBean
    ) {
        // Stays null when no item qualifies, and onSuccess then receives null rather than onFail
        // being called.
        var matchingBalance: BalanceItem? = null
        for (balance in data.balanceItemList) {
            // Items whose decimals are null are skipped, so any item that is returned has known
            // decimals.
            if (balance.decimals != null) {
                // The chain config is looked up by chainNameEnum. Items on chains with no config
                // are skipped, as are chains that do not support the transaction type; the first
                // item in list order that passes wins.
                val config = PulseWalletManager.getChainConfigs()[balance.chainNameEnum]
                if (config != null && config.isTransactionSupported(transactionType)) {
                    matchingBalance = balance
                    break
                }
            }
        }
        onSuccess.invoke(matchingBalance)
    }

    private fun onTransferError(onFail: (SelnenorException) -> Unit, it: SelnenorException) {
        onFail.invoke(it)
    }

    fun sendTransfer(
        activity: AppCompatActivity,
        balanceItem: BalanceItem,
        receiverAddress: String,
        amountEv: String,
        memo: String?,
        onSuccess: (Any?, Any?) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // amountEv is passed through as given, with no decimal scaling here, unlike transferToken.
        // The activity lets the asset service show its own UI.
        PulseWalletManager.assetService.transferToken(
            activity,
            balanceItem.chainName,
            balanceItem.tokenAddress,
            receiverAddress,
            amountEv,
            memo,
            onSuccess,
            onFail
        )
    }

    /**
     * Forwards SelnenorCallback results to the given lambdas without changing them.
     */
    private class ResultCallback(
        private val successCallback: (List<*>) -> Unit,
        private val failureCallback: (SelnenorException) -> Unit
    ) : SelnenorCallback<List<PriceBean>> {
        /**
         * The typed List<PriceBean> reaches the caller as List<*>, so callers must cast the items
         * themselves.
         */
        override fun onSuccess(data: List<PriceBean>) {
            successCallback.invoke(data)
        }

        override fun onFailure(e: SelnenorException) {
            failureCallback.invoke(e)
        }

    }
}
