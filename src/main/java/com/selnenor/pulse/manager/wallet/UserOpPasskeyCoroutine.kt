/*
 * Asks the passkey manager to sign the user operation hash with the current credential for the
 * wallet domain, then hands the credential to a coroutine that sends the signed operation. Success
 * and failure both carry the hash back to the caller.
 */
package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.common.exception.SelnenorException
import app.firebase.WalletUtils
import app.passkey.PasskeyManager
import kit.params.WalletOpParams
import kotlinx.coroutines.launch
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.SmartWallet

suspend fun userOpPasskeyCoroutine(
    activity: AppCompatActivity,
    userOpHash: ByteArray,
    opParams: WalletOpParams,
    smartWallet: SmartWallet,
    userOp: ExportUserOperation,
    onSuccess: (String, ByteArray) -> Unit,
    onFail: (SelnenorException, ByteArray) -> Unit
) {
    PasskeyManager.signIn(
        activity,
        userOpHash,
        WalletUtils.getWalletDomain(),
        opParams.current.credId,
        { credential: PublicKeyCredential ->
            // Launch coroutine to handle signing and sending the operation
            WalletManager2.scope.launch {
                // Runs in WalletManager2.scope, so this function does not wait for the send; its
                // outcome reaches the caller only through onSuccess or onFail.
                userOpSigningCoroutine(
                    credential,
                    smartWallet,
                    opParams,
                    userOp,
                    onSuccess,
                    userOpHash,
                    onFail
                )
            }
        },
        { error: SelnenorException ->
            // Direct call to `onFail` for failure
            onFail(error, userOpHash)
        }
    )
}
