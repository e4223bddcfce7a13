/*
 * Takes a passkey assertion and sends the user operation on the chosen chain with the assertion's
 * authenticator data, client data JSON and signature. The returned string, or any exception
 * wrapped with code -3009, is delivered on the main thread along with the operation hash.
 */
package com.selnenor.pulse.manager.wallet

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.SmartWallet

suspend fun userOpSigningCoroutine(
    credential: PublicKeyCredential,
    smartWallet: SmartWallet,
    opParams: WalletOpParams,
    userOp: ExportUserOperation,
    onSuccess: (String, ByteArray) -> Unit,
    userOpHash: ByteArray,
    onFail: (SelnenorException, ByteArray) -> Unit
) {
    try {
        // The cast throws if the credential response is not an assertion; the catch below turns
        // that into an onFail call.
        val response = credential.response as AuthenticatorAssertionResponse
        // Send UserOperation
        val result = smartWallet.sendUserOperation(
            opParams.chainName,
            userOp,
            response.authenticatorData,
            response.clientDataJSON,
            response.signature
        )

        withContext(Dispatchers.Main) {
            userOpSuccessCoroutine(onSuccess, result, userOpHash)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            userOpFailureCoroutine(onFail, e, userOpHash)
        }
    }
}
