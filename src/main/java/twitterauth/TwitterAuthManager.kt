/*
 * Runs an X sign-in in three steps. login() fetches the client id, openBrowser() builds a PKCE
 * authorize URL and opens it, and WebTwitterAuthHandler holds the verifier and callback until the
 * redirect delivers a code. The callback and destroyed fields are shared with a lifecycle
 * observer. On destroy, that observer drops this manager's pending sign-in and keeps a late config
 * response from opening the browser.
 */
package twitterauth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.net.callback.SelnenorCallback
import app.user.UserAuthApi
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.third.auth.LocalRedirectActivity
import com.selnenor.pulse.ui.social.bean.TwitterAuthConfig
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * X (Twitter) sign-in: OAuth 2 with PKCE in the browser. The client id comes from the auth config
 * endpoint; the redirect lands in [LocalRedirectActivity], which passes the code on through
 * [WebTwitterAuthHandler]. A sign-in still waiting when [owner] is destroyed is dropped.
 */
class TwitterAuthManager(private val context: Context, owner: LifecycleOwner) {

    private var callback: AuthCallback? = null
    private var destroyed = false

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // cancel matches the callback by identity, so it drops only a sign-in started with
                // this manager's latest callback.
                WebTwitterAuthHandler.cancel(callback)
                callback = null
                destroyed = true
            }
        })
    }

    fun login(callback: AuthCallback) {
        // Kept so that onDestroy can cancel this exact callback in the handler.
        this.callback = callback
        UserAuthApi.fetchTwitterAuthConfig(object : SelnenorCallback<TwitterAuthConfig> {
            override fun onFailure(error: SelnenorException) {
                callback.onError(error.errorMsg ?: "")
            }

            override fun onSuccess(data: TwitterAuthConfig) {
                // A config response that arrives after destroy opens no browser and calls nothing.
                if (destroyed) return
                val clientId = data.clientId
                // A missing or empty client id ends the sign-in with an empty message.
                if (clientId.isNullOrEmpty()) {
                    callback.onError("")
                    return
                }
                openBrowser(clientId, callback)
            }
        })
    }

    private fun openBrowser(clientId: String, callback: AuthCallback) {
        val random = SecureRandom()
        // 32 random bytes encode to a 43-character unpadded URL-safe Base64 verifier, which is
        // within PKCE's 43 to 128 character range.
        val codeVerifier = randomToken(random, 32)
        // The S256 challenge is the SHA-256 of the verifier's bytes, encoded the same way. The
        // Base64 alphabet is ASCII, so the UTF-8 bytes equal the ASCII bytes.
        val challenge = encode(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()))
        val redirectUri = LocalRedirectActivity.getTwitterUrl()
        // The verifier itself is not put in the URL. Only its challenge goes out, and the verifier
        // comes back in TwitterUserInfo.
        val uri = Uri.parse(AUTHORIZE_URL).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("scope", SCOPE)
            .appendQueryParameter("state", randomToken(random, 16))
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
        // The sign-in is registered before the browser opens, so a fast redirect finds the
        // verifier waiting. This replaces any earlier pending sign-in.
        WebTwitterAuthHandler.start(codeVerifier, redirectUri, callback)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // If the URL cannot be opened, the sign-in just registered is removed before
            // reporting, so a later stray redirect cannot reach this callback.
            WebTwitterAuthHandler.cancel(callback)
            callback.onError(e.message ?: "")
        }
    }

    /**
     * size counts bytes before encoding: 16 bytes give 22 characters.
     */
    private fun randomToken(random: SecureRandom, size: Int): String =
        encode(ByteArray(size).also { random.nextBytes(it) })

    /**
     * The result is URL-safe, on one line and unpadded, so it can go into query parameters as is.
     */
    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    private companion object {
        const val AUTHORIZE_URL = "https://twitter.com/i/oauth2/authorize"
        const val SCOPE = "tweet.read users.read"
    }
}
