/*
 * Prepares a transfer user operation through WalletManager2 and passes it, with its hash, to
 * onSuccess on the main dispatcher. Any exception becomes a SelnenorException with code -3001 for
 * onFail, also on the main thread.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams
import uniffi.SmartWallet.ExportUserOperation

suspend fun SendUserOperationLambda(
    paramWalletOpParams: WalletOpParams,
    paramString: String?,
    onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
    onFail: (SelnenorException) -> Unit,
) {
    try {
        val prepareTransferBridge = WalletManager2.prepareTransferOperation(paramWalletOpParams, paramString)
        // Only the second element of the returned pair is used; the first is ignored.
        val userOp: ExportUserOperation = prepareTransferBridge.second
        val opHash: ByteArray = userOp.opHash()

        withContext(Dispatchers.Main) {
            onSuccess.invoke(userOp, opHash, paramWalletOpParams)
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            val selnenorException = WalletManager2.createException(exception, -3001)
            onFail.invoke(selnenorException)
        }
    }
}
