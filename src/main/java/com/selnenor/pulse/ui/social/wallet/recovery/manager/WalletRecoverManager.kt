/*
 * Wraps the wallet recovery backend calls: querying bind records, regenerating a passkey, binding
 * a Google-sourced owner, polling whether those two steps took effect, and fetching a passkey
 * summary. Each call runs through the ApiRequest2 builder chain and hands its result to
 * caller-supplied success and failure lambdas. The regenerate and bind calls send their request to
 * WalletBridge, and the regenerate, bind and check calls report their outcome to it. The only
 * shared state is a per-user cache of the Google bind flag, which checkGoogleBind reads and fills
 * and refreshCachedUserId clears when the logged-in user id changes.
 */
package com.selnenor.pulse.ui.social.wallet.recovery.manager

import app.info.AppInfoManager
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.third.firebase.RemoteConfigManager
import com.selnenor.pulse.ui.social.bean.ResultBean
import com.selnenor.pulse.ui.social.wallet.recovery.bean.PasskeyRecoverSummary
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo
import app.pelnozo.PulseGrayConfig
import org.json.JSONObject
import app.user.UserManager
import app.wallet.popup.WalletBridge

object WalletRecoverManager {

    /**
     * User id the bind cache belongs to; it starts at 0, so the first refresh for any other id
     * clears the cache.
     */
    private var cachedUserId: Int = 0
    /**
     * Only a true value short-circuits checkGoogleBind; false means unknown or not bound, so the
     * server is asked again.
     */
    private var isGoogleBound: Boolean = false

    /**
     * True only when the remote config switch and the walletBackup gray flag are both on; a
     * missing gray key counts as off.
     */
    internal fun isWalletBackupEnabled(): Boolean =
        RemoteConfigManager.isWalletRecoverOpen() &&
                PulseGrayConfig.getBoolean("walletBackup", false)

    fun checkGoogleBind(onSuccess: (Boolean) -> Unit) {
        // Runs first so a flag cached for a previous user is never returned: if user 5 was bound
        // and user 7 is now logged in, the flag is reset before the check.
        refreshCachedUserId()
        if (isGoogleBound) {
            onSuccess.invoke(true)
            return
        }
        // The user counts as bound when any record has isGoogleBind set, and an empty list yields
        // false. A failed query calls nothing, so onSuccess is not invoked in that case.
        queryWalletBindInfo(
            onSuccess = { bindList ->
                isGoogleBound = bindList.any { it.isGoogleBind }
                onSuccess.invoke(isGoogleBound)
            },
            onFail = { }
        )
    }

    fun queryWalletBindInfo(
        onSuccess: (List<WalletBindInfo>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        ApiRequest2.get("pulse-user/users/wallet/bind/query")
            .responseType(object : TypeToken<List<WalletBindInfo>>() {}.type)
            .doOnSuccess<List<WalletBindInfo>> { bindList: List<WalletBindInfo> -> onSuccess.invoke(bindList) }
            .onError { exception -> onFail.invoke(exception) }
            .build()
            .execute()
    }

    fun regeneratePasskey(
        challenge: String,
        code: String,
        credential: PublicKeyCredential,
        signature: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // One map is both the bridge payload and the request body, so both see the same values;
        // device carries the app's common params as a JSON object.
        val params = mapOf(
            "challenge" to challenge,
            "code" to code,
            "credential" to credential.toJson(),
            "platform" to "ANDROID",
            "device" to JSONObject(AppInfoManager.getInstance().commonParams),
            "signature" to signature
        )
        // Sent before the request is built, so the bridge sees the attempt even if the call then
        // fails.
        WalletBridge.sendPasskeyRegenerate(params)
        ApiRequest2.post("pulse-user/users/passkey/regenerate")
            .body(params)
            .responseType(ResultBean::class.java)
            .onSuccess { bean ->
                WalletBridge.reportPasskeyRegenerateResult(bean.success)
                // Only a successful result reaches onSuccess; a refused one reaches onFail. The
                // bridge is given the raw flag either way.
                if (bean.success) {
                    onSuccess.invoke()
                    return@onSuccess
                }
                // A refused result becomes an exception with code -1000000 and the generic failed
                // text, so callers handle it like a request error.
                onFail.invoke(SelnenorException.create(-1000000, StringUtil.getFormattedString(R.string.pulse_failed)))
            }
            .onError { exception ->
                WalletBridge.reportPasskeyRegenerateResult(false, exception)
                onFail.invoke(exception)
            }
            .build()
            .execute()
    }

    fun bindOwner(
        challenge: String,
        code: String,
        userOpHash: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // jwtSource is fixed to google, matching the Google bind state this object caches.
        val params = mapOf(
            "challenge" to challenge,
            "code" to code,
            "userOpHash" to userOpHash,
            "jwtSource" to "google"
        )
        WalletBridge.sendSocialBindOwner(params)
        ApiRequest2.post("pulse-user/users/wallet/bind/owner")
            .body(params)
            .responseType(ResultBean::class.java)
            .onSuccess { bean ->
                WalletBridge.reportSocialBindOwnerResult(bean.success)
                // As in regeneratePasskey, a false flag goes to onFail with the same -1000000 code
                // rather than to onSuccess.
                if (bean.success) {
                    onSuccess.invoke()
                    return@onSuccess
                }
                onFail.invoke(SelnenorException.create(-1000000, StringUtil.getFormattedString(R.string.pulse_failed)))
            }
            .onError { exception ->
                WalletBridge.reportSocialBindOwnerResult(e = exception)
                onFail.invoke(exception)
            }
            .build()
            .execute()
    }

    fun checkBindSuccess(
        onSuccess: (Boolean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        WalletBridge.startSocialBindCheck()
        ApiRequest2.get("pulse-user/users/wallet/bind/check/success")
            .params(mapOf("jwtSource" to "google"))
            .responseType(ResultBean::class.java)
            .onSuccess { bean ->
                WalletBridge.reportSocialBindCheckResult(bean.success)
                // A false flag still arrives here; onFail fires only when the request itself
                // errors, so callers must test the Boolean to tell whether the bind took effect.
                onSuccess.invoke(bean.success)
            }
            .onError { exception ->
                WalletBridge.reportSocialBindCheckResult(false, exception)
                onFail.invoke(exception)
            }
            .build()
            .execute()
    }

    fun checkPasskeyRegenerateSuccess(
        onSuccess: (Boolean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        WalletBridge.startSocialRegenerateCheck()
        ApiRequest2.get("pulse-user/users/passkey/regenerate/check/success")
            .responseType(ResultBean::class.java)
            .onSuccess { bean ->
                WalletBridge.reportSocialRegenerateCheckResult(bean.success)
                // Same split as checkBindSuccess: the server flag, true or false, goes to
                // onSuccess and only request errors reach onFail.
                onSuccess.invoke(bean.success)
            }
            .onError { exception ->
                WalletBridge.reportSocialRegenerateCheckResult(false, exception)
                onFail.invoke(exception)
            }
            .build()
            .execute()
    }

    // Drops the cached Google bind state once a different user is logged in.
    fun refreshCachedUserId() {
        val userId = UserManager.userId.toInt()
        // Comparing ids keeps the cached flag across repeated calls for the same user.
        if (cachedUserId != userId) {
            isGoogleBound = false
            cachedUserId = userId
        }
    }

    fun fetchPasskeySummary(
        onSuccess: (PasskeyRecoverSummary) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        ApiRequest2.get("pulse-user/users/passkey/summary")
            .responseType(PasskeyRecoverSummary::class.java)
            .onSuccess { summary -> onSuccess.invoke(summary) }
            .onError { exception -> onFail.invoke(exception) }
            .build()
            .execute()
    }
}
