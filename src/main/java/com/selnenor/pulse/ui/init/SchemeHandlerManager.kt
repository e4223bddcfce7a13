/*
 * Routes deferred deep links and collects an invite code for the current install. A Uri stored in
 * pendingUri is dispatched once by handlePendingUri. fetchInstallReferrer opens a Play install
 * referrer connection unless a preference flag says not to. The listener parses invite_code into
 * referrerLiveData, sets that flag and closes the connection, while requestReferrer falls back to
 * the server if no code is held.
 */
package com.selnenor.pulse.ui.init

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialLinkHandler
import prefs.PreferenceStore
import app.util2.JsonUtils
import pulse.router.UrlRouter
import app.user.UserAuthApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLDecoder

object SchemeHandlerManager {

    var pendingUri: Uri? = null
    private var referrerClient: InstallReferrerClient? = null
    /**
     * Holds the invite code; an empty string means none, and clearReferrer resets it to that.
     */
    val referrerLiveData = MutableLiveData<String>()

    @Keep
    data class LoadUrlBean(
        val url: String? = "",
        val loadMethod: String? = ""
    )

    fun getReferralCodeFromUri(uri: Uri?): String? {
        if (uri == null) return null

        if (uri.scheme != "pulse" || uri.authority != "loadUrl") return null
        val params = uri.getQueryParameter("params")
        val loadUrlBean = JsonUtils.fromJson(params, LoadUrlBean::class.java) ?: return null
        val url = loadUrlBean.url ?: return null
        return runCatching {
            Uri.parse(url).getQueryParameter("referralCode")
        }.getOrNull()
    }

    fun handlePendingUri(context: Context) {
        pendingUri?.let {
            // Cleared before dispatching, so a second call does nothing. Schemes other than pulse
            // and https are dropped.
            pendingUri = null
            if (it.scheme == "pulse") {
                UrlRouter.dispatch(context, it.toString())
            } else if (it.scheme == "https") {
                val path = it.path ?: return
                if (path.contains("pulse")) {
                    // Only https paths containing "pulse" are handled; the social handler gets the
                    // first chance, and the web page opens only if it declines.
                    if (!SocialLinkHandler.handleDeepLink(context, it.toString(), "h5")) {
                        SocialWebActivity.open(context, it.toString(), "")
                    }
                }
            }
        }
    }

    // 连接到 Play 服务并获取 referrer 信息
    fun fetchInstallReferrer(context: Context) {
        // Returns early once a referrer has been read or the connection was ended as invalid;
        // clearNoFetchFlag re-enables the lookup.
        if (PreferenceStore.of("selnenor_app_settings").get("key_no_fetch_from_google_play", false)) {
            return
        }

        // Kept in the field so endReferrerConnection can close this same client.
        referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient?.startConnection(InstallReferrerListener(referrerClient!!))
    }

    // 解析邀请码
    private fun parseInviteCode(referrer: String?): String { // referrer = "utm_source=google-play&utm_medium=organic&invite_code=123456"
        if (referrer.isNullOrEmpty()) return ""

        var processedReferrer: String? = referrer

        // 处理URL编码
        if (referrer.contains("%3D")) { // 如果包含URL编码的等号,进行解码
            // If decoding throws, processedReferrer becomes null and the method returns "".
            processedReferrer = try {
                URLDecoder.decode(referrer, "utf-8")
            } catch (e: Exception) {
                null
            }
        }

        // Returns the first invite_code value, so "a=1&invite_code=123456" gives "123456" and
        // "invite_code=" gives "". A value containing "=" is cut at that sign.
        processedReferrer?.split("&")?.let { paramList ->
            paramList.forEach { param ->
                param.split("=").let { pair ->
                    if (pair.size > 1 && pair[0] == "invite_code") {
                        return pair[1]
                    }
                }
            }
        }

        return ""
    }

    // 请求 referrer 信息
    private fun requestReferrer() {
        val referralCode = referrerLiveData.value
        if (referralCode.isNullOrEmpty()) {
            // The success callback checks again so it does not overwrite a Play result that
            // arrived meanwhile. Errors are ignored.
            UserAuthApi.fetchReferralCode({
                if (referrerLiveData.value.isNullOrEmpty()) {
                    referrerLiveData.value = it
                }
            }, {
                // do nothing
            })
        }
    }

    private fun setNoFetchFlag() {
        PreferenceStore.of("selnenor_app_settings").put("key_no_fetch_from_google_play", true)
    }

    fun clearNoFetchFlag() {
        PreferenceStore.of("selnenor_app_settings").put("key_no_fetch_from_google_play", false)
    }

    fun clearReferrer() {
        referrerLiveData.value = ""
    }

    fun endReferrerConnection(invalid: Boolean = false) {
        referrerClient?.endConnection()
        referrerClient = null
        // invalid=true also sets the no-fetch flag, so later fetchInstallReferrer calls return
        // early.
        if (invalid) setNoFetchFlag()
    }

    private class InstallReferrerListener(private val client: InstallReferrerClient) :
        InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) { // OK 设置成功
                // The read runs on IO, while the flag and LiveData writes run on Main. Failures in
                // either step are swallowed, and the connection is ended on Main afterwards in
                // every case.
                CoroutineScope(Dispatchers.IO).launch {
                    runCatching {
                        val details = client.installReferrer
                        withContext(Dispatchers.Main) {
                            runCatching {
                                val referrer = details.installReferrer
                                setNoFetchFlag()
                                referrerLiveData.value = parseInviteCode(referrer)
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        endReferrerConnection()
                    }
                }
            } else {
                // The flag is not set here, so a later fetchInstallReferrer connects again.
                endReferrerConnection()
            }
            // Runs for every response code right after the read is launched, so the server
            // fallback can start before the Play result is stored.
            requestReferrer() // 请求 referrer
        }

        override fun onInstallReferrerServiceDisconnected() {
            // This path does not end the connection; it only falls back to the server request.
            requestReferrer() // 请求 referrer
        }
    }
}
