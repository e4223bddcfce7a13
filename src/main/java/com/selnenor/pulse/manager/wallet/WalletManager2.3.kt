package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import app.firebase.WalletUtils
import app.passkey.PasskeyManager
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.SmartWallet

object WalletManager2 {

    /**
     * Builds the signer off the main thread, then asks for a passkey signature over userOpHash.
     * Results reach the caller through onSuccess or onFail, never as a thrown exception.
     */
    private suspend fun submitUserOp(
        opParams: WalletOpParams,
        activity: AppCompatActivity,
        userOpHash: ByteArray,
        userOp: ExportUserOperation,
        onSuccess: (hash: String, userOpHash: ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        try {
            val signer = createWalletFromOp(opParams)
            withContext(Dispatchers.Main) {
                passkeyPrompt(
                    activity, userOpHash, opParams, signer, userOp, onSuccess, onFail
                )
            }
        } catch (e: Exception) {
            // -3013 covers only failures while building the signer or starting the prompt.
            // Failures after the user answers arrive through passkeyPrompt's own handlers.
            withContext(Dispatchers.Main) {
                onFail(createException(e, -3013))
            }
        }
    }

    private fun passkeyPrompt(
        activity: AppCompatActivity,
        userOpHash: ByteArray,
        opParams: WalletOpParams,
        signer: SmartWallet,
        userOp: ExportUserOperation,
        onSuccess: (hash: String, userOpHash: ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // userOpHash is the WebAuthn challenge, so it is embedded in clientDataJSON and covered by
        // the signature. All three assertion parts must go to sendUserOperation unchanged.
        PasskeyManager.signIn(activity, userOpHash, WalletUtils.walletDomain, opParams.current.credId, { credential: PublicKeyCredential ->
            scope.launch {
                try {
                    // A credential carrying any other response type throws here and is reported as
                    // -3014.
                    val response = credential.response as AuthenticatorAssertionResponse
                    val userOpStr = signer.sendUserOperation(
                        opParams.chainName,
                        userOp,
                        response.authenticatorData,
                        response.clientDataJSON,
                        response.signature
                    )
                    withContext(Dispatchers.Main) {
                        onSuccess(userOpStr, userOpHash)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onFail(createException(e, -3014))
                    }
                }
            }
        }, { onFail(it) })
    }

    /**
     * Same flow as passkeyPrompt, but send failures are reported as -3004.
     */
    private fun assertionPrompt(
        activity: AppCompatActivity,
        challenge: ByteArray,
        opParams: WalletOpParams,
        onFail: (SelnenorException) -> Unit,
        signer: SmartWallet,
        userOp: ExportUserOperation,
        onSuccess: (hash: String, challenge: ByteArray) -> Unit
    ) {
        PasskeyManager.signIn(activity, challenge, WalletUtils.walletDomain, opParams.current.credId, { credential: PublicKeyCredential ->
            scope.launch {
                try {
                    val response = credential.response as AuthenticatorAssertionResponse
                    val userOpStr = signer.sendUserOperation(
                        opParams.chainName,
                        userOp,
                        response.authenticatorData,
                        response.clientDataJSON,
                        response.signature
                    )
                    withContext(Dispatchers.Main) {
                        onSuccess(userOpStr, challenge)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onFail(createException(e, -3004))
                    }
                }
            }
        }, onFail)
    }

}
