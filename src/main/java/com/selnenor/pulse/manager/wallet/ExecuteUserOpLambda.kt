/*
 * Builds a wallet from the operation parameters, asks the user to sign the user-operation hash
 * with a passkey on the main thread, then submits the signed operation on the wallet manager's
 * scope. The hash serves as the passkey challenge and is handed back to onSuccess along with the
 * submission result. Errors from wallet creation, the sign-in call, the response cast or
 * submission reach onFail on the main thread, wrapped with code -3001. Failures that sign-in
 * reports itself go to onFail unchanged.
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
import app.firebase.WalletUtils

suspend fun ExecuteUserOpLambda(
    opParams: WalletOpParams,
    userOpHash: ByteArray,
    activity: AppCompatActivity,
    onFail: (SelnenorException) -> Unit,
    userOp: ExportUserOperation,
    onSuccess: (String, ByteArray) -> Unit
): Unit {
    try {
        val wallet = WalletManager2.createWalletFromOp(opParams)
        val txHashBytes = userOpHash
        // signIn is given the activity and is called on the main thread; its results arrive only
        // through the callbacks below.
        withContext(Dispatchers.Main) {
            PasskeyManager.signIn(
                activity = activity,
                challenge = txHashBytes,
                rpId = WalletUtils.getWalletDomain(),
                allowCredentialBase64 = opParams.current.credId,
                onSuccess = { credential: PublicKeyCredential ->
                    // Sending the signed operation runs off the main thread
                    WalletManager2.scope.launch {
                        try {
                            // If the credential carries another response type, this cast throws,
                            // and the catch below reports a -3001 failure.
                            val response = credential.response as AuthenticatorAssertionResponse

                            val progHash = wallet.sendUserOperation(
                                opParams.chainName,
                                userOp,
                                response.authenticatorData,
                                response.clientDataJSON,
                                response.signature
                            )

                            withContext(Dispatchers.Main) {
                                onSuccess.invoke(progHash, txHashBytes)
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
    } catch (e: Exception) {
        // Catches only errors thrown before or during the signIn call; errors after the launch are
        // handled inside the coroutine.
        withContext(Dispatchers.Main) { onFail.invoke(WalletManager2.createException(e, -3001)) }
    }
}
