/*
 * Runs FIDO2 passkey registration and sign-in for a caller that invokes createCredential or
 * signCredential and then hears back through onSuccess or onError. Each request asks the Fido2 API
 * client for a pending intent and launches it through its own activity-result launcher. The
 * matching handler then deserializes the returned credential or maps the failure to a
 * SelnenorException code. A request made before the fragment is attached is parked in
 * pendingAction and replayed from onAttach. Callers should assign both callbacks before starting a
 * request, because the default lambdas discard the outcome.
 */
package com.selnenor.pulse.manager.passkey.fragment

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.base.BaseFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.wallet.popup.WalletBridge

class PasskeyFragment : BaseFragment() {

    // Runs once the fragment is attached when a request arrived before that
    private var pendingAction: (() -> Unit)? = null
    /**
     * Receives the deserialized credential from either flow; if it is left as the default, a
     * successful result is silently dropped.
     */
    var onSuccess: (PublicKeyCredential) -> Unit = {}
    /**
     * Receives every failure, cancellations included, which arrive with code -102 from both flows.
     */
    var onError: (SelnenorException) -> Unit = {}

    /**
     * Replays at most one deferred request. A second create or sign call made before attachment
     * overwrites the first, so only the latest one runs, and the slot is cleared so a later
     * re-attach does not repeat it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pendingAction?.let {
            it()
            pendingAction = null
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the AndroidX Activity Result API requires; registering it later would throw.
     */
    private val createLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleCreateCredentialResult(result)
    }

    /**
     * A separate launcher routes sign results to handleSignByCredentialResult, so they are never
     * parsed as a registration.
     */
    private val signLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleSignByCredentialResult(result)
    }

    /**
     * With no activity yet, the Fido2 client cannot be built, so the request waits for onAttach
     * instead of failing.
     */
    fun createCredential(createOptions: PublicKeyCredentialCreationOptions) {
        if (activity == null) {
            pendingAction = { launchCreateCredential(createOptions) }
            return
        }
        launchCreateCredential(createOptions)
    }

    private fun launchCreateCredential(requestOptions: PublicKeyCredentialCreationOptions) {
        // await suspends until the Play services Task completes and throws if the Task fails,
        // which sends the failure to the catch block below.
        lifecycleScope.launch {
            try {
                // requireActivity throws if the fragment has detached by the time the coroutine
                // runs; the catch block reports that as -104.
                val intent = Fido.getFido2ApiClient(requireActivity())
                    .getRegisterPendingIntent(requestOptions)
                    .await()
                if (intent != null) {
                    createLauncher.launch(
                        IntentSenderRequest.Builder(intent).build()
                    )
                    // Runs right after the intent is handed to the launcher; the user's outcome
                    // arrives later through createLauncher's callback, not here.
                    WalletBridge.jumpToPasskeyPage()
                } else {
                    onError.invoke(
                        SelnenorException.create(
                            -104,
                            "Error creating credential"
                        )
                    )
                }
            } catch (e: Exception) {
                // A thrown failure and a null intent both map to the same -104 and message, so
                // callers cannot tell them apart.
                onError.invoke(
                    SelnenorException.create(
                        -104,
                        "Error creating credential"
                    )
                )
            }
        }
    }

    private fun handleCreateCredentialResult(activityResult: androidx.activity.result.ActivityResult) {
        // The extra is read before the result code is checked; it is null when the result carries
        // no data or no such extra.
        val bytes = activityResult.data?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")

        // Any result code other than RESULT_OK, such as the user backing out of the system dialog,
        // goes to the else branch as -102.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            if (bytes == null) {
                onError.invoke(
                    SelnenorException.create(
                        -104,
                        "Error creating credential"
                    )
                )
                return
            }
            // The bytes hold either a registration response or an AuthenticatorErrorResponse, and
            // the type check below separates the two.
            val cred = PublicKeyCredential.deserializeFromBytes(bytes)
            val response = cred.response
            if (response is AuthenticatorErrorResponse) {
                // For example, NOT_ALLOWED_ERR yields -102 with the message "code: <int> msg:
                // <text>", while any other error code yields -104 with the same message format.
                if (response.errorCode == ErrorCode.NOT_ALLOWED_ERR) {
                    // Treated like a user cancellation
                    onError.invoke(
                        SelnenorException.create(
                            -102,
                            "code: ${response.errorCodeAsInt} msg: ${response.errorMessage}"
                        )
                    )
                } else {
                    onError.invoke(
                        SelnenorException.create(
                            -104,
                            "code: ${response.errorCodeAsInt} msg: ${response.errorMessage}"
                        )
                    )
                }
                return
            }
            onSuccess.invoke(cred)
        } else {
            // Falls back to an empty message when the fragment no longer has a context.
            val msg = context?.getString(R.string.pulse_login_authentication_canceled) ?: ""
            onError.invoke(
                SelnenorException.create(
                    -102,
                    msg
                )
            )
        }
    }

    /**
     * Mirrors handleCreateCredentialResult but uses -110 where that method uses -104; -102 still
     * marks NOT_ALLOWED_ERR and non-OK results, so a cancellation looks the same in both flows.
     */
    private fun handleSignByCredentialResult(activityResult: androidx.activity.result.ActivityResult) {
        val bytes = activityResult.data?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")

        if (activityResult.resultCode == Activity.RESULT_OK) {
            if (bytes == null) {
                onError.invoke(
                    SelnenorException.create(
                        -110,
                        "Error sign by credential"
                    )
                )
                return
            }
            val cred = PublicKeyCredential.deserializeFromBytes(bytes)
            val response = cred.response
            if (response is AuthenticatorErrorResponse) {
                if (response.errorCode == ErrorCode.NOT_ALLOWED_ERR) {
                    // Treated like a user cancellation
                    onError.invoke(
                        SelnenorException.create(
                            -102,
                            "code: ${response.errorCodeAsInt} msg: ${response.errorMessage}"
                        )
                    )
                } else {
                    onError.invoke(
                        SelnenorException.create(
                            -110,
                            "code: ${response.errorCodeAsInt} msg: ${response.errorMessage}"
                        )
                    )
                }
                return
            }
            onSuccess.invoke(cred)
        } else {
            val msg = context?.getString(R.string.pulse_login_authentication_canceled) ?: ""
            onError.invoke(
                SelnenorException.create(
                    -102,
                    msg
                )
            )
        }
    }

    /**
     * Shares pendingAction with createCredential, so a sign call made before attachment replaces a
     * pending create, and the reverse.
     */
    fun signCredential(requestOptions: PublicKeyCredentialRequestOptions) {
        if (activity == null) {
            pendingAction = { launchSignCredential(requestOptions) }
            return
        }
        launchSignCredential(requestOptions)
    }

    /**
     * Sign counterpart of launchCreateCredential: it uses getSignPendingIntent and signLauncher
     * and reports every launch failure as -110.
     */
    private fun launchSignCredential(requestOptions: PublicKeyCredentialRequestOptions) {
        lifecycleScope.launch {
            try {
                val intent = Fido.getFido2ApiClient(requireActivity())
                    .getSignPendingIntent(requestOptions)
                    .await()
                if (intent != null) {
                    signLauncher.launch(
                        IntentSenderRequest.Builder(intent).build()
                    )
                    WalletBridge.jumpToPasskeyPage()
                } else {
                    onError.invoke(
                        SelnenorException.create(
                            -110,
                            "Error sign by credential"
                        )
                    )
                }
            } catch (e: Exception) {
                onError.invoke(
                    SelnenorException.create(
                        -110,
                        "Error sign by credential"
                    )
                )
            }
        }
    }
}
