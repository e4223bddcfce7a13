/*
 * Starts the Adjust attribution SDK at most once, only when remote config allows it, and forwards
 * activity resume and pause to it. When attribution changes, the Adjust id is saved in
 * AppInfoManager. fetchAdid polls that store in the background. Once a non-empty id appears, it
 * uploads the id with the current user id as a push device, then uploads the device fingerprint.
 * Uploads run on IO in a shared supervisor scope, so one failing call does not cancel the others,
 * and their results are only logged.
 */
package com.selnenor.pulse.third.adjust

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import app.api.UserServiceKt.getInstance
import app.config.ApiConfig
import app.info.AppInfoManager
import app.user.UserManager
import app.util4.LocaleUtil
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.selnenor.android.wallet.connect.ActivityLifecycleAdapter
import com.selnenor.pulse.third.firebase.RemoteConfigManager
import com.selnenor.pulse.ui.init.GuideActivity
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.core.utils.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object AdjustSdkManager {


    /**
     * Guards initAdjust so the SDK config and the lifecycle callbacks are set up at most once per
     * process.
     */
    var adjustInitialized = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The attribution itself is not used; only the Adjust id is fetched. A null id is stored as an
     * empty string, and this stored value is what fetchAdid polls.
     */
    private fun onAttributionChanged(attribution: AdjustAttribution) {
        Adjust.getAdid { adid ->
            LogUtil.d("AdjustSdkManager", "拿到：" + adid)
            AppInfoManager.getInstance().saveAdjustId(adid?:"")
        }
    }

    fun initAdjust(application: Application) {
        // 如果你想现在或者未来不使用adjust sdk, 请将这里注释掉
        if (RemoteConfigManager.getUseAdjust() && !adjustInitialized) {
            // Set before setup runs, so a later call does nothing even if the setup below throws.
            adjustInitialized = true
            try {
                val appToken = "YOUR_ADJUST_APP_TOKEN"
                // The production API URL selects the production environment with suppressed logs;
                // any other URL uses sandbox with verbose logs.
                val environment = if(ApiConfig.isProdApiUrl()) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX
                val config = AdjustConfig(application, appToken, environment)
                config.setLogLevel(if(ApiConfig.isProdApiUrl()) LogLevel.SUPPRESS else LogLevel.VERBOSE)
                config.enableSendingInBackground()
                config.setOnAttributionChangedListener { onAttributionChanged(it) }
                Adjust.initSdk(config)
                Adjust.getAdid { LogUtil.d("AdjustSdkManager", "：Adjust.getAdid()：" + it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Registered outside the try, so resume and pause are forwarded whenever the remote
            // flag allowed init.
            application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        }
    }

    fun initIfNotGuide(application: Application) {
        // Returns without starting Adjust while the guide's IP switch should be shown.
        if(GuideActivity.shouldShowIpSwitch()) {
            return
        }
        initAdjust(application)
    }

    private class AdjustLifecycleCallbacks : ActivityLifecycleAdapter() {

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

    }

    fun initFromApplication(application: Application) {
        // 如果你想现在或者未来不使用adjust sdk, 请将这里注释掉
        initAdjust(application)
    }

    private var adidFetch: Job? = null

    // 等待取到 adjust id 后上传 push token 和设备指纹
    fun fetchAdid() {
        // Cancels any earlier wait first, so adidFetch tracks at most one fetch job.
        stopFetchAdid()
        adidFetch = scope.launch {
            // With RetryFetcher defaults this polls up to 12 times, 5 s apart, so the wait can
            // last about a minute before ending with null.
            val fetchedAdId = RetryFetcher.fetchWithRetry({
                 AppInfoManager.getInstance().getAdjustId()
            }).await()
            if (!StringUtils.isEmpty(fetchedAdId)) {
                // The user id is read when the Adjust id arrives, not when fetchAdid was called.
                uploadPushToken(UserManager.getUserId(), fetchedAdId ?: "")

                uploadFingerprint()
            } else {
                LogUtil.e("AdjustSdkManager", "没有取到值")
            }
        }
    }

    /** Ends the wait of [fetchAdid], so an id found after the session is not uploaded for whoever is signed in then. */
    fun stopFetchAdid() {
        adidFetch?.cancel()
    }

    // 注册事件，埋码
    fun trackRegisterEvent() {
        val event = AdjustEvent("1koco6")
        event.addCallbackParameter("user_id", UserManager.currentUserInfo.userId.toString())
        Adjust.trackEvent(event)
    }

    // 上传设备指纹
    fun uploadFingerprint() {
        scope.launch(Dispatchers.IO) {
            try {

                val response = getInstance().uploadDeviceFingerprint()

                // Only the logging switches to Main; the network call stays on IO.
                withContext(Dispatchers.Main) {
                    if (response.isSuccess) {
                        LogUtil.e("AdjustSdkManager", "uploadFingerprint success")
                    } else {
                        LogUtil.e("AdjustSdkManager", "uploadFingerprint error")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //上传 adjust ad id
    fun uploadPushToken(userId: Int, adId: String) {
        scope.launch(Dispatchers.IO) {
            try {
                val getUserId = userId
                val pushId = adId
                // Registers the Adjust id as the push id of type adjust, with this user, the
                // ANDROID platform, the Pulse app name and the current app language.
                val response = getInstance().updatePushDevice(
                    "adjust",
                    pushId,
                    getUserId,
                    "ANDROID",
                    "Pulse",
                    LocaleUtil.getAppLanguage()
                )
                withContext(Dispatchers.Main) {
                    if (response.isSuccess) {
                        LogUtil.e("AdjustSdkManager", "uploadPushToken success")
                    } else {
                        LogUtil.e("AdjustSdkManager", "uploadPushToken error")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
