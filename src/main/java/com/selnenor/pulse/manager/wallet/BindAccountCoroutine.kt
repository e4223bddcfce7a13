package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import uniffi.SmartWallet.SmartWallet

/**
 * Any exception here, including one thrown by the main-thread bind step, is caught below and
 * reported through onFail.
 */
suspend fun bindAccountCoroutine(
    opParams: WalletOpParams,
    bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
    onFail: (SelnenorException) -> Unit,
    activity: AppCompatActivity,
    jwtSource: String,
    onSuccess: (ByteArray) -> Unit
) {
    try {
        val keypair = WalletManager2.createWalletFromOp(opParams)
        val signature = keypair.getSocialBindNonce()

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
            BindAccountFailure(onFail, e)
        }
    }
}

/**
 * The social login signs the bind nonce and hands back the bind jwt, which the passkey then
 * binds to the wallet. onSuccess gets the hash of the bind operation.
 */
fun socialBindCoroutine(
    bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
    bindNonce: String,
    onFail: (SelnenorException) -> Unit,
    activity: AppCompatActivity,
    opParams: WalletOpParams,
    wallet: SmartWallet,
    jwtSource: String,
    onSuccess: (ByteArray) -> Unit
) {
    bindAccount(bindNonce, { jwt ->
        WalletManager2.bindUserOp(activity, opParams.current.credId, wallet, jwt, jwtSource, onSuccess, onFail)
    }, onFail)
}
