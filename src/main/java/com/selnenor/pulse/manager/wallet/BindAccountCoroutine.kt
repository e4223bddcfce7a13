package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams

/**
 * Any exception here, including one thrown by the main-thread bind step, is caught below and
 * reported through onFail.
 */
suspend fun bindAccountCoroutine(
    opParams: WalletOpParams,
    bindAccount: (String, String, String) -> Unit,
    onFail: (SelnenorException) -> Unit,
    activity: AppCompatActivity,
    jwtSource: String,
    onSuccess: (String) -> Unit
) {
    try {
        val keypair = WalletManager2.createWalletFromOp(opParams)
        val signature = keypair.socialBindNonce

        // Binding continues on the main thread with the wallet's social bind nonce
        withContext(Dispatchers.Main) {
            socialBindCoroutine(
                bindAccount,
                signature,
                onFail,
                activity,
                opParams,
                keypair,
                jwtSource,
                onSuccess
            )
        }
    } catch (e: Exception) {
        // Failures are delivered on the main thread, like the bind step.
        withContext(Dispatchers.Main) {
            bindAccountFailureCoroutine(onFail, e)
        }
    }
}
