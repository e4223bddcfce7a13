/*
 * Builds transfer calldata for the op params' recipient and amount, choosing native or token
 * encoding. It reports the string, or any exception wrapped with code -3012, on the main
 * dispatcher.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams

suspend fun WalletManager2.nativeTransferCalldata(
    opParams: WalletOpParams,
    onSuccess: (String) -> Unit,
    onFail: (SelnenorException) -> Unit
) = try {
    val wallet = createWalletFromOp(opParams)
    // An empty tokenAddress selects a native-coin transfer; any other value is used as the token
    // contract address for a token transfer.
    val calldata = if (opParams.tokenAddress.isEmpty()) {
        wallet.getNativeTransferCalldata(
            chainName = opParams.chainName,
            recipient = opParams.recipient,
            amount = opParams.amount
        )
    } else {
        wallet.getTokenTransferCalldata(
            chainName = opParams.chainName,
            tokenAddress = opParams.tokenAddress,
            recipient = opParams.recipient,
            amount = opParams.amount
        )
    }
    withContext(Dispatchers.Main) { onSuccess.invoke(calldata) }
} catch (e: Exception) {
    withContext(Dispatchers.Main) { onFail.invoke(createException(e, -3012)) }
}
