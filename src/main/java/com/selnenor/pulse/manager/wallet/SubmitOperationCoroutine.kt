/*
 * Signs and submits a prepared user operation. The wallet is built in the caller's context, and
 * the passkey manager is then asked on the main thread to sign userOpHash as the challenge for the
 * stored credential. After signing, the operation is sent from WalletManager2.scope using the
 * assertion fields. Both callbacks run on the main thread. A failure before sign-in passes a null
 * hash and later failures pass userOpHash; each wrapped failure uses code -3008.
 */
package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import app.firebase.WalletUtils
import app.passkey.PasskeyManager
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.ExportUserOperation

suspend fun SubmitOperationCoroutine(
  opParams: WalletOpParams,
  activity: AppCompatActivity,
  userOpHash: ByteArray,
  userOp: ExportUserOperation,
  onSuccess: (String, ByteArray) -> Unit,
  onFail: (SelnenorException, ByteArray?) -> Unit
) {
  try {
    val wallet = WalletManager2.createWalletFromOp(opParams)
    withContext(Dispatchers.Main) {
      PasskeyManager.signIn(
        activity = activity,
        challenge = userOpHash,
        rpId = WalletUtils.getWalletDomain(),
        allowCredentialBase64 = opParams.current.credId,
        onSuccess = { publicKeyCredential ->
          WalletManager2.scope.launch {
            // This runs in a new coroutine launched from the sign-in callback, so the outer try
            // cannot catch failures here and needs its own catch.
            try {
              // The cast throws if the response is not an assertion, and the catch reports that as
              // -3008.
              val resp = publicKeyCredential.response as AuthenticatorAssertionResponse
              val resultUserOpHash = wallet.sendUserOperation(
                opParams.chainName,
                userOp,
                resp.authenticatorData,
                resp.clientDataJSON,
                resp.signature
              )
              withContext(Dispatchers.Main) {
                onSuccess(resultUserOpHash, userOpHash)
              }
            } catch (e: Exception) {
              withContext(Dispatchers.Main) {
                onFail(WalletManager2.createException(e, -3008), userOpHash)
              }
            }
          }
        },
        onFail = { error -> onFail(error, userOpHash) }
      )
    }
  } catch (e: Exception) {
    // This is reached only for errors thrown before or while sign-in starts, such as during wallet
    // creation.
    withContext(Dispatchers.Main) {
      onFail(WalletManager2.createException(e, -3008), null)
    }
  }
}
