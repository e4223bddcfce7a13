/*
 * Builds a smart wallet from the operation params, prepares a user operation that calls MINT on
 * the SoulPass contract, and has the user sign its hash with a passkey. mintSoulPassCoroutine does
 * the preparation, then starts passkey sign-in on the main thread. The credential callback hands
 * off to launchPasskeyAssertion, which submits the operation with the assertion fields on
 * WalletManager2.scope. Exceptions caught in either stage are wrapped with code -3004 and reported
 * on the main thread. Success yields the transaction hash and the signed operation hash.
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
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.SmartWallet
import uniffi.SmartWallet.SoulPassFunction
import app.firebase.WalletUtils

internal suspend fun mintSoulPassCoroutine(
    opParams: WalletOpParams,
    contractAddress: String,
    activity: AppCompatActivity,
    onFail: (SelnenorException) -> Unit,
    onSuccess: (String, ByteArray) -> Unit
) {
    try {
        val wallet = WalletManager2.createWalletFromOp(opParams)
        val contractFunc = ContractCall.SoulPass(SoulPassFunction.MINT)
        val operation = wallet.prepareContractCallUserOperation(
            opParams.chainName, contractAddress, contractFunc, null
        )
        // The hash serves as the passkey challenge and is also returned to onSuccess, so both
        // refer to the same bytes.
        val opHash = operation.opHash()

        // The operation hash is the challenge signed with the passkey on the main thread
        withContext(Dispatchers.Main) {
            // Sign-in failures reach onFail directly, without the -3004 wrapping.
            PasskeyManager.signIn(
                activity,
                opHash,
                WalletUtils.getWalletDomain(),
                opParams.current.credId,
                { credential ->
                    launchPasskeyAssertion(
                        wallet = wallet,
                        opParams = opParams,
                        operation = operation,
                        onSuccess = onSuccess,
                        opHash = opHash,
                        onFail = onFail,
                        credential = credential
                    )
                },
                onFail
            )
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            onFail.invoke(WalletManager2.createException(e, -3004))
        }
    }
}

/**
 * Runs from the non-suspending passkey callback, so it launches a new coroutine and returns
 * immediately.
 */
private fun launchPasskeyAssertion(
    wallet: SmartWallet,
    opParams: WalletOpParams,
    operation: ExportUserOperation,
    onSuccess: (String, ByteArray) -> Unit,
    opHash: ByteArray,
    onFail: (SelnenorException) -> Unit,
    credential: PublicKeyCredential
) {
    WalletManager2.scope.launch {
        try {
            // The cast throws if the credential carries a different response type, and the catch
            // below reports that as -3004.
            val response = credential.response as AuthenticatorAssertionResponse
            val txHash = wallet.sendUserOperation(
                opParams.chainName,
                operation,
                response.authenticatorData,
                response.clientDataJSON,
                response.signature
            )
            // Both result callbacks are switched to the main thread.
            withContext(Dispatchers.Main) {
                onSuccess.invoke(txHash, opHash)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFail.invoke(WalletManager2.createException(e, -3004))
            }
        }
    }
}
