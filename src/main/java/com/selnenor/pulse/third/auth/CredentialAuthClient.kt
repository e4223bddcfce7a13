/*
 * Obtains a Google ID token through the AndroidX Credential Manager and hands it to plain
 * callbacks. requestToken and requestCredential build a Google ID option and run getCredential on
 * a background coroutine scope. They then switch to the main thread before handleCredential or the
 * failure path calls back. Every request ends in onSuccess with the token or in onFail. onCancel
 * clears stored credential state on the same scope and reports nothing back.
 */
package com.selnenor.pulse.third.auth

import android.app.Activity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Google authentication client based on CredentialManager
 */
class CredentialAuthClient(private val activity: Activity) : AuthCallback {
    private val credentialManager: CredentialManager = CredentialManager.create(activity)
    /**
     * Coroutines launched here run on the default dispatcher, and callbacks are moved back to the
     * main thread with withContext.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override fun requestToken(onSuccess: (String) -> Unit, onFail: () -> Unit) {
        // Passing null as bindId means no nonce is set on the ID option.
        requestCredential(null, onSuccess, onFail)
    }

    override fun onCancel() {
        scope.launch {
            try {
                // Clear the stored credential state
                val credentialManager = CredentialManager.create(activity)
                // Failures while clearing are swallowed, so cancelling never reports an error to
                // the caller.
                val cancelRequest = ClearCredentialStateRequest()
                credentialManager.clearCredentialState(cancelRequest)
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    /**
     * Request Google ID Token Credentials
     */
    fun requestCredential(bindId: String?, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        val googleIdOption = com.google.android.libraries.identity.googleid.GetGoogleIdOption.Builder().setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .apply {
                // Only a non-empty bindId becomes the nonce, so a null or empty value leaves the
                // option without one.
                if (!bindId.isNullOrEmpty()) {
                    setNonce(bindId)
                }
            }
            .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        scope.launch {
            try {
                // getCredential suspends until an account is chosen or the request fails. Any
                // exception, including the user dismissing the sheet, goes to onFail on the main
                // thread.
                val result = credentialManager.getCredential(activity, request)
                withContext(Dispatchers.Main) {
                    handleCredential(result, onSuccess, onFail)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFail()
                }
            }
        }
    }

    private fun handleCredential(result: GetCredentialResponse, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        val credential = result.credential
        // Only a CustomCredential whose type is the Google ID token type yields a token. Every
        // other credential, and a parse failure in createFrom, ends in onFail.
        if (credential is CustomCredential) {
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    // If onSuccess itself throws, the catch below also calls onFail.
                    onSuccess(com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.createFrom(credential.data).idToken)
                } catch (e: Exception) {
                    onFail()
                }
                return
            }
            onFail()
            return
        }
        onFail()
    }
}
