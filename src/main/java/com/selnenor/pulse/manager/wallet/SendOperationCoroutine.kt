/*
 * Prepares a transfer operation through WalletManager2, hashes it, and on the main thread gives
 * PasskeyAssertOpLambda the hash as its challenge, along with the wallet, operation and callbacks.
 * Exceptions from preparation, or from PasskeyAssertOpLambda before it returns, are wrapped with
 * code -3001 and reported on the main thread.
 */
package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import com.selnenor.pulse.common.exception.SelnenorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams

internal suspend fun sendOperationCoroutine(
    opParams: WalletOpParams,
    valreRia: String?,
    activity: AppCompatActivity,
    onFail: (SelnenorException) -> Unit,
    onSuccess: (String, ByteArray) -> Unit
) {
    try {
        // valreRia is forwarded as given, including null.
        val (wallet, op) = WalletManager2.prepareTransferOperation(opParams, valreRia)
        val opHash = op.opHash()

        // The operation hash is the challenge signed with the passkey on the main thread
        withContext(Dispatchers.Main) {
            PasskeyAssertOpLambda(
                activity = activity,
                challenge = opHash,
                opParams = opParams,
                onFail = onFail,
                wallet = wallet,
                op = op,
                onSuccess = onSuccess
            )
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            onFail.invoke(WalletManager2.createException(e, -3001))
        }
    }
}
