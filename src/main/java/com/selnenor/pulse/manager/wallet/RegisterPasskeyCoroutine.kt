/*
 * Completes passkey registration. It reads the public key from the attestation, builds a wallet
 * from the operation parameters, and prepares social-recovery data that carries the credential
 * JSON and the device type. Binding is then handed to BindAccountLambda on the main thread. Any
 * exception clears the wallets held by WalletManager2 and is reported through BindAccountFailure,
 * also on the main thread.
 */
package com.selnenor.pulse.manager.wallet

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.common.exception.SelnenorException
import encoding.HexEncoder
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import uniffi.SmartWallet.parseRegistrationResponse

suspend fun RegisterPasskeyCoroutine(
  credential: PublicKeyCredential,
  opParams: WalletOpParams,
  deviceType: String,
  bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
  onSuccess: (String) -> Unit,
  onFail: (SelnenorException) -> Unit
) {
  try {
    // The cast throws if the credential holds an assertion instead of an attestation, and the
    // catch below reports that as a failure.
    val response = credential.response as AuthenticatorAttestationResponse
    val pubkey = parseRegistrationResponse(response.attestationObject)
    val eoaAddress = "0x" + pubkey.HexEncoder()

    val wallet = WalletManager2.createWalletFromOp(opParams)
    val passkeyInfoObj = JSONObject().apply {
      put("credential", credential.toJson())
      put("deviceType", deviceType)
    }

    val socialRecoveryData = wallet.prepareSocialRecovery(pubkey, passkeyInfoObj.toString())
    withContext(Dispatchers.Main) {
      BindAccountLambda(bindAccount, socialRecoveryData, wallet, onSuccess, eoaAddress, onFail)
    }
  } catch (e: Exception) {
    // Wallets are cleared before the failure is reported, so a half-built registration does not
    // leave a wallet behind.
    WalletManager2.clearWallets()
    withContext(Dispatchers.Main) {
      BindAccountFailure(onFail, e)
    }
  }
}
