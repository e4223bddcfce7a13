/*
 * Requests a passkey assertion over the given challenge and, on success, submits the signed
 * operation through the caller's wallet on the wallet manager's scope. Unlike ExecuteUserOpLambda,
 * it takes an existing wallet, is not suspending and does not switch threads before signIn, so the
 * caller chooses the thread. The result hash and the original challenge go to onSuccess on the
 * main thread. Cast or submission errors go to onFail with code -3001, and sign-in failures are
 * forwarded unchanged.
 */
package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.common.exception.SelnenorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams
import app.passkey.PasskeyManager
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.SmartWallet
import app.firebase.WalletUtils

fun PasskeyAssertOpLambda(
    activity: AppCompatActivity,
    challenge: ByteArray,
    opParams: WalletOpParams,
    onFail: (SelnenorException) -> Unit,
    wallet: SmartWallet,
    op: ExportUserOperation,
    onSuccess: (String, ByteArray) -> Unit
) {
    PasskeyManager.signIn(
        activity = activity,
        challenge = challenge,
        rpId = WalletUtils.getWalletDomain(),
        allowCredentialBase64 = opParams.current.credId,
        onSuccess = { credential: PublicKeyCredential ->
            // Sending the signed operation runs off the main thread
            WalletManager2.scope.launch {
                try {
                    val response = credential.response as AuthenticatorAssertionResponse
                    // The assertion's authenticatorData, clientDataJSON and signature are passed
                    // as separate arguments, together with the chain name and operation.
                    val finalHash = wallet.sendUserOperation(
                        opParams.chainName,
                        op,
                        response.authenticatorData,
                        response.clientDataJSON,
                        response.signature
                    )
                    withContext(Dispatchers.Main) {
                        onSuccess.invoke(finalHash, challenge)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onFail.invoke(WalletManager2.createException(e, -3001))
                    }
                }
            }
        },
        onFail = onFail
    )
}
