/*
 * Sends a request that creates a transfer to "pulse-wallet/transfer/create". It carries the
 * receiver, amount, token, chain, gas fee and memo, and adds the selected ValreRiaBean item's fee
 * fields when there is a selection. TransferEventTracker records the params before the request and
 * records the outcome in each callback. On error, a warning snackbar shows the error message
 * before onFail is called.
 */
package app.wallet.transfer3

import app.ui.SnackbarHelper
import app.wallet.valreria.formatFeeAmount
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.transaction.transfer.bean.ChatTransferBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.calnotro.lib.model.user.TransferUserBean
import numeric.NumberUtils
import transfer.event.TransferEventTracker

class TransferSubmitter {
    fun createTransfer(
        groupId: String,
        userOpHash: String,
        receiverUser: TransferUserBean,
        receiverAddress: String,
        amount: String,
        symbol: String?,
        tokenAddress: String?,
        chainName: String,
        gasFee: String,
        memo: String?,
        valreRia: ValreRiaBean?,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Null when valreRia is null or has no selectValreRia, and in that case none of the
        // valreRia keys are added.
        val valreRiaItem = valreRia?.selectValreRia
        // The map is mutable so the optional keys can be added later. symbol, tokenAddress and
        // memo can be null and are put in as they are.
        val params = mutableMapOf(
            "groupId" to groupId,
            "userOpHash" to userOpHash,
            "receiverUserId" to receiverUser.userId,
            "receiverAddress" to receiverAddress,
            "amount" to amount,
            "symbol" to symbol,
            "tokenAddress" to tokenAddress,
            "chain" to chainName,
            "gasFee" to gasFee,
            "memo" to memo,
        )
        // Valreria fields are sent only when a valreria item is selected.
        if (valreRiaItem != null) {
            params["valreRiaTokenAddress"] = valreRiaItem.tokenAddress
            params["valreRiaSymbol"] = valreRiaItem.symbol
            // The quantity comes from the gasFee string parsed to BigDecimal. For example, a
            // non-score item with gasFee "0.5" and exchangeRate 2 gives 1.0 before NumberUtils
            // formatting.
            params["valreRiaQuantity"] = valreRiaItem.formatFeeAmount(NumberUtils.parseBigDecimal(gasFee))
        }
        // 调用Api创建转账
        TransferEventTracker.trackTransferCreate(params)
        ApiRequest2.post("pulse-wallet/transfer/create")
            .params(params)
            .responseType(ChatTransferBean::class.java)
            .onSuccess {
                // Success is tracked by userOpHash. The ChatTransferBean response is not passed on
                // to onSuccess.
                TransferEventTracker.trackTransferCreateCallback(true, userOpHash)
                onSuccess()
            }
            .onError {
                // Tracking and the snackbar both run before the caller's onFail.
                TransferEventTracker.trackTransferCreateCallback(false, exception = it)
                SnackbarHelper.showWarning(it.errorMsg)
                onFail(it!!)
            }
            .build()
            .execute()
    }
}
