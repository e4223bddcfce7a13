/*
 * Starts a sign-in through another app by opening a deep link, then turns that app's answer into
 * success or failure callbacks. startAuth waits 800 ms before calling startAuthFlow. startAuthFlow
 * opens the link with a state built from the user id and the current time, registers an
 * AuthRequestCallback with PulseTokenManager, and reports the jump after 50 ms.
 * AuthRequestCallback accepts a result only when its state matches. clearPendingCallback cancels
 * both delayed posts and unregisters the callback.
 */
package com.selnenor.pulse.ui.social.setting.auth.page

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.auth.PulseTokenManager
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.PageAuthSelnenorSignInBinding
import com.selnenor.pulse.ui.social.setting.auth.bean.AuthBean
import app.user.UserManager
import app.util2.AppInstallChecker

class AuthSignPage(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Main-thread handler that carries both delayed posts; clearPendingCallback empties it with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The callback currently registered with PulseTokenManager, or null when none is waiting.
     */
    private var pendingCallback: PulseTokenManager.AuthCallback? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        PageAuthSelnenorSignInBinding.inflate(LayoutInflater.from(context), this)
    }

    fun clearPendingCallback() {
        handler.removeCallbacksAndMessages(null)
        // The field is set to null before clearCallback runs, so a second call finds null and does
        // nothing.
        pendingCallback?.let { callback ->
            pendingCallback = null
            PulseTokenManager.clearCallback(callback)
        }
    }

    private fun buildAuthUri(state: String): Uri {
        val stateEncoded = Uri.encode(state)
        // The state, redirect and callback values are percent-encoded so that reserved characters
        // in them cannot split the outer query string.
        val redirectEncoded = Uri.encode("https://www.socialapp.example/trading/oauth-redirect")
        val callbackScheme = "exchangeauthcallback://socialapp.example/auth"
        val callbackSchemeEncoded = Uri.encode(callbackScheme)
        return Uri.parse(
            "exchangeauth://exchange.example/auth" +
                    "?scope=%5B%22LOGIN%22%5D" +
                    "&clientId=YOUR_CLIENT_ID" +
                    "&prompt=login" +
                    "&state=$stateEncoded" +
                    "&redirectUri=$redirectEncoded" +
                    "&callbackscheme=$callbackSchemeEncoded"
        )
    }

    private fun startAuthFlow(
        onAutoJumpSuccess: () -> Unit,
        onAutoJumpFail: () -> Unit,
        onAuthSuccess: (AuthBean) -> Unit,
        onAuthFail: () -> Unit,
    ) {
        try {
            val intent = Intent()
            val timestamp = System.currentTimeMillis()
            // The user id plus the millisecond time makes each request's state distinct, e.g. user
            // 42 at time 1000 gives AuthorizationRequest-42-1000.
            val state = "AuthorizationRequest-${UserManager.userId}-$timestamp"
            intent.action = Intent.ACTION_VIEW
            val uri = buildAuthUri(state)
            intent.data = uri
            context.startActivity(intent)
            // The callback is registered only after startActivity returns; if startActivity
            // throws, no callback is set and the catch branch runs.
            pendingCallback = AuthRequestCallback(state, onAuthSuccess, onAuthFail).also {
                PulseTokenManager.setCallback(it)
            }
            handler.postDelayed({ onAutoJumpSuccess.invoke() }, 50)
        } catch (e: Exception) {
            // Reached when the link cannot be opened, e.g. when no app handles it; opens the
            // package instead and reports the failed jump.
            AppInstallChecker.openApp(context, "com.selnenor.app")
            onAutoJumpFail.invoke()
        }
    }

    fun startAuth(
        onAutoJumpSuccess: () -> Unit,
        onAutoJumpFail: () -> Unit,
        onAuthSuccess: (AuthBean) -> Unit,
        onAuthFail: () -> Unit,
    ) {
        handler.postDelayed({
            startAuthFlow(
                onAutoJumpSuccess = onAutoJumpSuccess,
                onAutoJumpFail = onAutoJumpFail,
                onAuthSuccess = onAuthSuccess,
                onAuthFail = onAuthFail
            )
        }, 800)
    }

    class AuthRequestCallback(
        val state: String,
        val onAuthSuccess: (AuthBean) -> Unit,
        val onAuthFail: () -> Unit,
    ) : PulseTokenManager.AuthCallback {
        override fun onAuthorized(bean: AuthBean?) {
            // Only a result carrying this request's state counts as success
            if (bean != null && TextUtils.equals(bean.state, state)) {
                onAuthSuccess.invoke(bean)
            } else {
                onAuthFail.invoke()
            }
        }

        override fun onFailure(exception: SelnenorException) {
            onAuthFail.invoke()
        }
    }
}
