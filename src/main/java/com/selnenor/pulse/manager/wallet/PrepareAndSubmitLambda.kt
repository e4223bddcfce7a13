/*
 * Turns a swap contract call into a smart-wallet user operation, has the user sign that
 * operation's hash with a passkey, then sends the signed operation and reports the result.
 * invoke() builds and prepares the operation in the caller's context, then switches to the main
 * thread to start the passkey sign-in. The sign-in success callback hands off to launchSend, which
 * runs the send in WalletManager2.scope. Results raised by this class's own code reach onSuccess
 * and onFail on the main thread.
 */
package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams
import app.passkey.PasskeyManager
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.SmartWallet
import app.firebase.WalletUtils

class PrepareAndSubmitLambda(
    private val opParams: WalletOpParams,
    private val fromTokenAddress: String,
    private val fromAmount: String,
    private val approvalAddress: String,
    private val callData: String,
    private val value: String,
    private val contractAddress: String,
    private val valreRia: String?,
    private val activity: AppCompatActivity,
    private val onFail: (Exception) -> Unit,
    private val onSuccess: (String, ByteArray) -> Unit
) {
    /**
     * Failures while building the wallet, preparing the op or starting sign-in are wrapped with
     * code -3005, while failures after sign-in are passed on unwrapped by launchSend.
     */
    suspend operator fun invoke() {
        try {
            val wallet = WalletManager2.createWalletFromOp(opParams)
            // If callData is shorter than two characters, substring throws, and that lands in the
            // -3005 path.
            val swapCall = ContractCall.GenericSwap(
                fromTokenAddress,
                fromAmount,
                approvalAddress,
                // Drop the two-character prefix before decoding the hex call data
                WalletManager2.decodeHex(callData.substring(2), false),
                value
            )
            val op = wallet.prepareContractCallUserOperation(
                opParams.chainName, contractAddress, swapCall, valreRia
            )
            // The operation hash is the passkey challenge, so the signature covers this exact op;
            // the same bytes are later given to onSuccess.
            val challenge = op.opHash()

            withContext(Dispatchers.Main) {
                // signIn takes the activity, which is why it runs on the main thread; its own
                // failures go straight to onFail without the -3005 wrapping.
                PasskeyManager.signIn(
                    activity, challenge, WalletUtils.getWalletDomain(), opParams.current.credId,
                    { signInCredential: PublicKeyCredential ->
                        launchSend(wallet, opParams, op, onSuccess, challenge, onFail, signInCredential)
                    }, onFail
                )
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFail(WalletManager2.createException(e, -3005))
            }
        }
    }

    private fun launchSend(
        wallet: SmartWallet,
        opParams: WalletOpParams,
        op: ExportUserOperation,
        onSuccess: (String, ByteArray) -> Unit,
        challenge: ByteArray,
        onFail: (Exception) -> Unit,
        credential: PublicKeyCredential
    ) {
        // The sign-in callback returns right away; the send runs in WalletManager2.scope, so
        // invoke() can finish before the hash is known.
        WalletManager2.scope.launch {
            try {
                // The cast throws if the response is not an assertion, and the catch below turns
                // that into onFail.
                val assertionResponse = credential.response as AuthenticatorAssertionResponse
                val authenticatorData = assertionResponse.authenticatorData
                val clientDataJSON = assertionResponse.clientDataJSON
                val signature = assertionResponse.signature
                // The three assertion fields are passed unchanged, and the returned string is the
                // hash given to onSuccess.
                val hash = wallet.sendUserOperation(
                    opParams.chainName, op, authenticatorData, clientDataJSON, signature
                )
                withContext(Dispatchers.Main) {
                    onSuccess(hash, challenge)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFail(e)
                }
            }
        }
    }
}
