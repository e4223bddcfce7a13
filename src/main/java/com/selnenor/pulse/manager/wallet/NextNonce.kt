/*
 * Fetches the next nonce on the op params' chain from a wallet built from those params. It then
 * delivers the nonce, or any exception wrapped by createException with -3012, on the main
 * dispatcher.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams

suspend fun WalletManager2.nextNonce(
    opParams: WalletOpParams,
    onSuccess: (ULong) -> Unit,
    onFail: (SelnenorException) -> Unit
) = try {
    val wallet = createWalletFromOp(opParams)
    val nextNonce = wallet.getNextNonce(
        opParams.chainName
    )
    withContext(Dispatchers.Main) { onSuccess.invoke(nextNonce) }
} catch (e: Exception) {
    withContext(Dispatchers.Main) { onFail.invoke(createException(e, -3012)) }
}
