/*
 * Keeps one OAuth token for the current user, both in memory and as JSON in preferences under a
 * key built from the user id. It gets the token with an authorization code, refreshes it when it
 * is near expiry, and revokes it on logout. Requests go through HttpRequests to private callback
 * classes that share parseBody, and each token response they accept is written to the field and to
 * storage. Separately, a weakly held AuthCallback receives the result of onAuthResponse at most
 * once. Loading runs on first access of the object, so the stored token is read for whichever user
 * id is current then.
 */
package app.auth

import com.selnenor.pulse.common.bean.BaseEntity
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.setting.auth.bean.AuthBean
import com.selnenor.pulse.ui.social.setting.auth.bean.AuthResponseBean
import com.selnenor.pulse.ui.social.setting.auth.bean.PulseTokenBean
import app.net.callback.CommonResponseCallback
import app.util2.JsonUtils
import app.util2.PrefsUtils
import app.user.UserManager
import app.config.ApiConfig
import app.http.HttpRequests
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

object PulseTokenManager {

    /**
     * Receives the outcome of onAuthResponse; onFailure also fires with -100 when setCallback
     * replaces this callback.
     */
    interface AuthCallback {
        fun onFailure(e: SelnenorException)
        fun onAuthorized(bean: AuthBean?)
    }

    /**
     * Null means no token; currentTime is compared with epoch seconds, and expiresIn is a lifetime
     * in seconds counted from currentTime.
     */
    private var token: PulseTokenBean? = null
    /**
     * Held weakly, so a registered callback whose owner is collected is treated as absent.
     */
    var callbackRef: WeakReference<AuthCallback>? = null

    /**
     * Release and pre-release builds share one host; other builds pick the mirror host or the test
     * host.
     */
    private fun apiHost(): String {
        if (!ApiConfig.isRelease() && !ApiConfig.isPreRelease()) {
            if (ApiConfig.isMirrorSite()) {
                return "api.mirror.example"
            }
            return "testnet-api.exchange.example"
        }
        return "api.exchange.example"
    }

    /**
     * Unlike apiHost, this does not check pre-release, so a pre-release build takes the mirror or
     * test value.
     */
    fun clientSecret(): String {
        if (ApiConfig.isRelease()) {
            return "YOUR_RELEASE_CLIENT_SECRET"
        }
        if (ApiConfig.isMirrorSite()) {
            return "YOUR_MIRROR_CLIENT_SECRET"
        }
        return "YOUR_TEST_CLIENT_SECRET"
    }

    /**
     * Any failure while reading or parsing is swallowed; ensureValidToken may start an
     * asynchronous refresh with no-op callbacks.
     */
    init {
        try {
            val stored = PrefsUtils.getString2(tokenStorageKey(), "")
            if (stored.isNotEmpty()) {
                token = JsonUtils.fromJson(stored, PulseTokenBean::class.java)
                ensureValidToken()
            }
        } catch (_: Exception) {
        }
    }

    fun getToken(): PulseTokenBean? = token

    /**
     * Read at every call, so a change of user id changes where tokens are saved, cleared and
     * loaded.
     */
    private fun tokenStorageKey(): String =
        "key_const_access_token_" + UserManager.getUserId()

    private fun saveToken(bean: PulseTokenBean) {
        PrefsUtils.putString(tokenStorageKey(), JsonUtils.toJson(bean))
    }

    fun clearToken() {
        token = null
        // Writes an empty string rather than removing the key; the init block treats empty as no
        // token.
        PrefsUtils.putString(tokenStorageKey(), "")
    }

    // Clears an expired token; refreshes one that expires within the next hour.
    fun ensureValidToken(onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        // With no token, neither callback runs.
        val t = token ?: return
        // Example: currentTime 1000, expiresIn 7200, now 5000 gives elapsed 4000 and remaining
        // 3200, which is at most 3600, so a refresh starts; at now 9000 elapsed is 8000, so the
        // token is cleared.
        val elapsed = System.currentTimeMillis() / 1000 - t.currentTime
        if (elapsed >= t.expiresIn) {
            clearToken()
            // An expired token counts as success once it is cleared; callers must check getToken
            // afterwards.
            onSuccess.invoke()
            return
        }
        if (t.expiresIn - elapsed <= TimeUnit.HOURS.toSeconds(1)) {
            refreshToken({ onSuccess.invoke() }, onFail)
        } else {
            onSuccess.invoke()
        }
    }

    /**
     * Fire-and-forget form; refresh failures are ignored here.
     */
    fun ensureValidToken() {
        ensureValidToken({ }, { })
    }

    fun refreshToken(onSuccess: (PulseTokenBean) -> Unit, onFail: (SelnenorException) -> Unit) {
        val t = getToken()
        val refreshToken = t?.refreshToken
        // Repeats the expiry check, so direct callers also never send an expired refresh token.
        if (t == null || refreshToken.isNullOrEmpty() || System.currentTimeMillis() / 1000 - t.currentTime >= t.expiresIn) {
            // onFail runs before clearToken, so the token is still set while the failure handler
            // runs.
            onFail.invoke(SelnenorException.create(-200))
            clearToken()
            return
        }

        val params = mapOf(
            "grant_type" to "refresh_token",
            "client_secret" to clientSecret(),
            "refresh_token" to (refreshToken ?: ""),
        )
        // The parameters travel as the query of a PUT with no extra headers; RefreshTokenCallback
        // stores the new token.
        HttpRequests.putWithQuery(
            "https://${apiHost()}/oauth/community/token",
            emptyMap(),
            params,
            RefreshTokenCallback(onFail, onSuccess),
        )
    }

    /**
     * A null token is treated as already logged out, and no request is sent.
     */
    fun logout(bean: PulseTokenBean?, onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        if (bean == null) {
            onSuccess.invoke()
            return
        }
        val headers = mapOf(
            "Authorization" to bean.tokenType + " " + bean.accessToken,
        )
        HttpRequests.postJson(
            "https://${apiHost()}/oauth/community/logout",
            emptyMap(),
            headers,
            LogoutCallback(onFail, onSuccess),
        )
    }

    /**
     * The local token is cleared as soon as the request starts, without waiting for the server's
     * answer.
     */
    fun logoutToken() {
        token?.let {
            logout(it, { }, { })
            clearToken()
        }
    }

    /**
     * The redirect URI sent with the code is fixed; on success TokenRequestCallback stores the new
     * token before calling onSuccess.
     */
    fun requestTokenByCode(code: String, onSuccess: (PulseTokenBean) -> Unit, onFail: (SelnenorException) -> Unit) {
        val params = mapOf(
            "grant_type" to "authorization_code",
            "client_id" to "YOUR_CLIENT_ID",
            "client_secret" to clientSecret(),
            "code" to code,
            "redirect_uri" to "https://www.community.example/trading/oauth-redirect",
        )
        HttpRequests.putWithQuery(
            "https://${apiHost()}/oauth/community/token",
            emptyMap(),
            params,
            TokenRequestCallback(onFail, onSuccess),
        )
    }

    /**
     * Sends no headers and an empty principal when email is null; the response is not read.
     */
    fun authorizeUser(bean: AuthBean) {
        val headers = HashMap<String, Any>()
        val params = HashMap<String, String?>()
        params["platform"] = "EXCHANGE"
        params["principal"] = bean.email ?: ""
        ApiRequest2.post("community-user/users/authorize")
            .headers(headers)
            .params(params)
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * Only one callback is pending at a time: the previous one is failed with -100 before it is
     * replaced.
     */
    fun setCallback(callback: AuthCallback?) {
        callbackRef?.get()?.onFailure(SelnenorException.create(-100))
        callbackRef = callback?.let { WeakReference(it) }
    }

    /**
     * Clears only when the same callback is still registered, so a stale owner cannot remove a
     * newer one.
     */
    fun clearCallback(callback: AuthCallback?) {
        if (callbackRef?.get() == callback) {
            callbackRef = null
        }
    }

    fun onAuthResponse(response: AuthResponseBean?) {
        val callback = callbackRef?.get() ?: return
        // Cleared before dispatch, so each registered callback gets at most one result.
        callbackRef = null

        if (response == null) {
            callback.onFailure(SelnenorException.create(-100))
            return
        }
        if (response.code != 0) {
            callback.onFailure(SelnenorException.create(response.code, response.msg))
            return
        }
        if (response.data == null) {
            callback.onFailure(SelnenorException.create(-103))
        } else {
            callback.onAuthorized(response.data)
        }
    }

    // A 401 drops the stored token; other non-200 bodies are read as error entities.
    private fun parseBody(bodyData: String, code: Int): BaseEntity {
        return when {
            // The stored token is dropped, then the body is still parsed as a token, with entity
            // code -1.
            code == 401 -> {
                clearToken()
                BaseEntity().apply {
                    this.code = if (code == 200) 0 else -1
                    data = JsonUtils.fromJson(bodyData, PulseTokenBean::class.java)
                }
            }
            code == 200 -> {
                BaseEntity().apply {
                    this.code = if (code == 200) 0 else -1
                    data = JsonUtils.fromJson(bodyData, PulseTokenBean::class.java)
                }
            }
            else -> JsonUtils.fromJson(bodyData, BaseEntity::class.java)
        }
    }

    /**
     * Handles responses to requestTokenByCode.
     */
    private class TokenRequestCallback(
        private val onFail: (SelnenorException) -> Unit,
        private val onSuccess: (PulseTokenBean) -> Unit,
    ) : CommonResponseCallback<PulseTokenBean>() {
        override fun parseEntity(bodyData: String, code: Int): BaseEntity = PulseTokenManager.parseBody(bodyData, code)

        override fun parseData(data: String): PulseTokenBean = JsonUtils.fromJson(data, PulseTokenBean::class.java)

        override fun onSuccess(response: PulseTokenBean, code: Int) {
            // Memory is updated before storage and the caller, so getToken already returns the new
            // token inside onSuccess.
            PulseTokenManager.token = response
            PulseTokenManager.saveToken(response)
            onSuccess.invoke(response)
        }

        override fun handleBusinessError(e: SelnenorException) {
            onFail.invoke(e)
        }
    }

    /**
     * Handles responses to refreshToken, with the same success path as TokenRequestCallback.
     */
    private class RefreshTokenCallback(
        private val onFail: (SelnenorException) -> Unit,
        private val onSuccess: (PulseTokenBean) -> Unit,
    ) : CommonResponseCallback<PulseTokenBean>() {
        override fun parseEntity(bodyData: String, code: Int): BaseEntity = PulseTokenManager.parseBody(bodyData, code)

        override fun parseData(data: String): PulseTokenBean = JsonUtils.fromJson(data, PulseTokenBean::class.java)

        override fun onSuccess(response: PulseTokenBean, code: Int) {
            PulseTokenManager.token = response
            PulseTokenManager.saveToken(response)
            onSuccess.invoke(response)
        }

        override fun handleBusinessError(e: SelnenorException) {
            when (e.errorCode) {
                // Only these four error codes drop the stored token; other business errors keep it
                // for a later retry.
                33005, 33006, 33007, 33008 -> PulseTokenManager.clearToken()
                else -> Unit
            }
            onFail.invoke(e)
        }
    }

    private class LogoutCallback(
        private val onFail: (SelnenorException) -> Unit,
        private val onLogout: () -> Unit,
    ) : CommonResponseCallback<String>() {
        override fun parseEntity(bodyData: String, code: Int): BaseEntity = PulseTokenManager.parseBody(bodyData, code)

        /**
         * A 401 on logout clears the token and is reported to the base class as an ignored code.
         */
        override fun isIgnoredCode(code: Int): Boolean {
            if (code == 401) {
                PulseTokenManager.clearToken()
                return true
            }
            return false
        }

        override fun parseData(data: String): String = data

        override fun onSuccess(response: String, code: Int) {
            PulseTokenManager.clearToken()
            onLogout.invoke()
        }

        override fun handleBusinessError(e: SelnenorException) {
            // The token is cleared on failure too, so a logout attempt always ends with no local
            // token.
            PulseTokenManager.clearToken()
            onFail.invoke(e)
        }
    }
}
