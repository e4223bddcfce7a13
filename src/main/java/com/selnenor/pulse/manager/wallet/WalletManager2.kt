package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import app.firebase.WalletUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams
import app.passkey.PasskeyManager
import uniffi.SmartWallet.SmartWallet

object WalletManager2 {

    /**
     * Work launched here runs on IO and is not tied to the activity, so callbacks can arrive after
     * the activity is gone.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun bindFirebaseAccountAndInit(
        smartWallet: SmartWallet,
        activity: AppCompatActivity,
        opParams: WalletOpParams,
        jwtSource: String,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onSuccess: (ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        scope.launch {
            try {
                val bindNonce = smartWallet.generateBindLoginNonce()
                // bindAccount runs on Main because it drives the social login UI. bindUserOp moves
                // back to IO by itself.
                withContext(Dispatchers.Main) {
                    // the social login signs the nonce and returns the bind jwt
                    bindAccount(bindNonce, { jwt ->
                        bindUserOp(activity, opParams.current.credId, smartWallet, jwt, jwtSource, onSuccess, onFail)
                    }, onFail)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFail.invoke(createException(e, -3006))
                }
            }
        }
    }

    private fun bindUserOp(
        activity: AppCompatActivity,
        credentialId: String,
        smartWallet: SmartWallet,
        bindJwt: String,
        jwtSource: String,
        onSuccess: (ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        scope.launch {
            try {
                val bindUserOp = smartWallet.prepareSocialBindUserOperation(bindJwt)
                withContext(Dispatchers.Main) {
                    // The passkey signs the user operation hash, and the same hash is what a
                    // successful bind reports to onSuccess.
                    PasskeyManager.signIn(activity, bindUserOp.opHash(), WalletUtils.getWalletDomain(), credentialId, { credential: PublicKeyCredential ->
                        scope.launch {
                            try {
                                // A credential whose response is not an assertion throws here and
                                // is reported as -3006.
                                val assertResponse = credential.response as AuthenticatorAssertionResponse
                                val authenticatorData = assertResponse.authenticatorData
                                val clientDataJSON = assertResponse.clientDataJSON
                                val signature = assertResponse.signature
                                val success = smartWallet.sendSocialBindUserOperation(bindUserOp, authenticatorData, clientDataJSON, signature, "{\"jwtSource\":\"${jwtSource}\"}")
                                withContext(Dispatchers.Main) {
                                    if (success) {
                                        onSuccess.invoke(bindUserOp.opHash())
                                    } else {
                                        onFail.invoke(
                                            createException(
                                                Exception(activity.getString(R.string.FundsFailed)), -3006
                                            )
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    onFail.invoke(createException(e, -3006))
                                }
                            }
                        }
                    }, onFail)
                }
            } catch (e: Exception) {
                // bind failed
                withContext(Dispatchers.Main) {
                    onFail.invoke(createException(e, -3006))
                }
            }
        }
    }

    private fun createException(e: Exception, code: Int): SelnenorException {
        // A null message becomes the text "null" here, not an empty string.
        return SelnenorException(e.message.toString(), code)
    }
}
