/*
 * Runs the legacy Google Sign-In flow through an activity-result launcher and reports the
 * resulting ID token. requestToken wraps the caller's lambdas in the nested AuthCallback and
 * passes it to startAuth. startAuth throttles repeat calls, stores the callback, signs out and
 * then launches the sign-in intent. The launcher's result goes through handleResult, which reads
 * the account's ID token and reports success or failure. Only the most recently stored callback
 * receives that result.
 */
package com.selnenor.pulse.third.auth

import android.content.Intent
import android.os.SystemClock
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs

class GoogleAuthClient(private val activity: AppCompatActivity) : com.selnenor.pulse.third.auth.AuthCallback {

    /**
     * This is replaced on every accepted startAuth call, so a result that arrives later goes to
     * the newest caller.
     */
    private var callback: AuthCallback? = null
    private var lastAttemptTime = 0L

    private val signInClient: GoogleSignInClient = run {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        GoogleSignIn.getClient(activity, gso)
    }

    /**
     * The launcher is registered during construction. AndroidX requires registration before the
     * activity reaches STARTED, so this client has to be created early in the activity's life.
     */
    private val resultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            handleResult(result)
        } catch (e: Exception) {
            logger.logThrowable(e)
        }
    }

    override fun requestToken(onSuccess: (String) -> Unit, onFail: () -> Unit) {
        // AuthCallback here resolves to the nested interface below, not the package-level one this
        // class implements.
        startAuth(object : AuthCallback {
            override fun onFail() {
                onFail.invoke()
            }

            override fun onSuccess(token: String) {
                onSuccess.invoke(token)
            }
        })
    }

    private fun startAuth(b: AuthCallback) {
        val now = SystemClock.elapsedRealtime()
        // Calls within 1000 ms of the last accepted attempt are dropped without any callback. For
        // example, an attempt at 5000 ms followed by one at 5600 ms gives 600 < 1000, so the
        // second one returns early.
        if (now - lastAttemptTime < 1000L) return
        lastAttemptTime = now
        callback = b

        try {
            // The sign-in intent is launched once the signOut() task completes, whatever its outcome.
            signInClient.signOut().addOnCompleteListener { task ->
                try {
                    resultLauncher.launch(signInClient.signInIntent)
                } catch (e: Exception) {
                    logger.errorWithThrowable(e, "startAuth error")
                    notifyFailure()
                }
            }
        } catch (e: Exception) {
            logger.errorWithThrowable(e, "startAuth error")
            notifyFailure()
        }
    }

    private fun handleResult(result: ActivityResult?) {
        if (result == null) return
        var authCode: String? = null
        // A missing result intent is replaced with an empty one. A cancelled sign-in then still
        // goes through getSignedInAccountFromIntent, throws, is logged and ends in notifyFailure.
        val data = result.data ?: Intent()
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            authCode = account.idToken
        } catch (e: Exception) {
            logger.logThrowable(e)
        }

        if (authCode.isNullOrEmpty()) {
            notifyFailure()
        } else {
            notifySuccess(authCode!!)
        }
    }

    private fun notifyFailure() {
        // If startAuth never accepted a call, no callback is stored and the result is dropped
        // silently.
        callback?.onFail()
    }

    private fun notifySuccess(token: String) {
        callback?.onSuccess(token)
    }

    /**
     * The logger is looked up on every access rather than cached.
     */
    private val logger: Logger2
        get() = Logs.getLogger("GoogleAuthClient")

    /**
     * This client has nothing to clear, so cancelling does nothing.
     */
    override fun onCancel() {
    }

    interface AuthCallback {
        fun onFail()

        fun onSuccess(token: String)
    }
}
