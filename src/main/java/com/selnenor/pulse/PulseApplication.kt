/*
 * Application entry point that sets up routing, network interceptors, logging, analytics and
 * third-party SDKs in onCreate, then reports how long that took. Some steps run in every process.
 * Remote config, AdjustSdkManager and push-click registration run only in the main process.
 * Further setup is handed to AppAsyncTask and AppAsyncInitTask through an AppStartTaskDispatcher
 * at the end of onCreate. The nested AppInfoProvider and the companion functions are the callbacks
 * given to AppInitializer in initSdks.
 */
package com.selnenor.pulse

import android.app.Application
import android.content.Context
import android.os.SystemClock
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.common.task.AppAsyncInitTask
import com.selnenor.pulse.common.task.AppAsyncTask
import com.selnenor.pulse.message.router.RouterDispatcher
import com.selnenor.pulse.third.adjust.AdjustSdkManager
import com.selnenor.pulse.third.firebase.PushTokenManager
import com.selnenor.pulse.third.firebase.RemoteConfigManager
import com.calnotro.common.util.ktx.isDebugBuild
import com.calnotro.common.util.ktx.isTestEnvironment
import com.calnotro.core.utils.util.AppBootstrap
import com.calnotro.core.utils.util.isMainProcess
import app.config.ApiConfig
import pulse.router.UrlRouter
import app.util2.DeviceCapabilities
import analytics.ErrorReporter
import analytics.Tracker
import app.user.UserManager
import app.util4.LocaleUtil
import app.network3.AppEnvironment
import app.network4.InterceptorRegistry
import app.network4.NetworkInterceptor
import app.network4.RequestCopyInterceptor
import app.info.AppInfoManager
import app.core.AppInitializer
import app.core.AppInfoProvider as DeviceInfoProvider
import com.aice.appstartfaster.dispatcher.AppStartTaskDispatcher
import app.im.PushClickHandler

@NBSInstrumented
class PulseApplication : Application(), AppEnvironment {


  /**
   * 初始化app相关的一些信息到全局
   */
  class AppInfoProvider : DeviceInfoProvider {

    /**
     * Each getter reads its value at call time. The udid, device id, adjust id and encoded params
     * come from the AppInfoManager singleton, the language comes from LocaleUtil and the token
     * from UserManager.
     */
    override fun getAppVersion(): String = AppInfoManager.getInstance().udid

    override fun getPlatform(): String? = AppInfoManager.getInstance().deviceId

    override fun getLocale(): String? = AppInfoManager.getInstance().adjustId

    override fun getUserId(): String = LocaleUtil.getAppLanguage()

    override fun getDeviceInfo(): String = AppInfoManager.getInstance().getEncodedParams()

    override fun getToken(): String? = UserManager.userToken
  }

  companion object {
    @JvmStatic
    fun logError(tag: String?, msg: String?, e: Exception?) {
      ErrorReporter.logError(tag, msg, e)
    }

    @JvmStatic
    fun mapString(str: String?): String {
      return ApiConfig.getApiUrl(str)
    }
  }

  override fun getContext() = this

  /**
   * Hands the core library the application, a new AppInfoProvider, and lambdas that forward errors
   * to ErrorReporter and string lookups to ApiConfig.getApiUrl through the companion functions.
   */
  fun initSdks(app: Application) {
    AppInitializer.setApplication(app)
    AppInitializer.setDeviceInfoProvider(AppInfoProvider())
    AppInitializer.setErrorReporter { tag, msg, e -> logError(tag, msg, e) }
    AppInitializer.setStringLookup { str -> mapString(str) }
  }

  /**
   * 特殊log级别
   */
  fun initLogLevel() {
    // Uses 8 when the device is not legacy and debug logging is off, and 2 otherwise.
    Logs.setLevel(
      if (!DeviceCapabilities.isLegacyDevice() && !Logs.isDebugEnabled()) {
        8
      } else 2
    )
  }

  override fun getBaseUrl() = ApiConfig.getApiBaseUrl()


  override fun onCreate() {
    NBSAppInstrumentation.applicationCreateBeginIns()
    super.onCreate()

    // The clock starts after super.onCreate and stops before the async tasks are dispatched, so
    // the reported cost covers only the synchronous setup in between.
    val start = SystemClock.elapsedRealtime()
    AppBootstrap.init(this)
    // ARouter's log and debug switches take effect only if set before ARouter.init.
    if (isTestEnvironment() || isDebugBuild()) {
      ARouter.openLog()
      ARouter.openDebug()
    }
    ARouter.init(this)
    UrlRouter.setHandler(RouterDispatcher())
    InterceptorRegistry.addInterceptor(RequestCopyInterceptor())
    InterceptorRegistry.addInterceptor(NetworkInterceptor())

    initSdks(this)
    initLogLevel()
    AppInfoManager.getInstance().context = this
    Tracker.getInstance()
    PushTokenManager.getInstance().init(this)
    if (isMainProcess) {
      RemoteConfigManager.ensureInit()
      AdjustSdkManager.initIfNotGuide(this)
      // Any Throwable from registration is swallowed so the rest of startup still runs.
      try {
        PushClickHandler.register()
      } catch (ignored: Throwable) {

      }
    }
    val map = HashMap<String, Any>()
    map["cost"] = SystemClock.elapsedRealtime() - start
    ErrorReporter.reportEvent("app_on_create", map)
    // Both tasks declare isRunOnMainThread false. The dispatcher shows its log only when
    // DeviceCapabilities.isSupported returns false.
    AppStartTaskDispatcher.create().setShowLog(!DeviceCapabilities.isSupported())
      .addTask(AppAsyncTask(this))
      .addTask(AppAsyncInitTask(this)).start()
    NBSAppInstrumentation.applicationCreateEndIns()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    Tracker.trackEventMap("pulse_on_low_memory", mapOf(
      "maxMemory" to Runtime.getRuntime().maxMemory(),
      "freeMemory" to Runtime.getRuntime().freeMemory(),
      "totalMemory" to Runtime.getRuntime().totalMemory(),
    ))
  }

  override fun onTrimMemory(level: Int) {
    super.onTrimMemory(level)
    // Only the most severe trim level is reported; lower levels add no event.
    if (level == TRIM_MEMORY_COMPLETE) {
      Tracker.trackEventMap("pulse_on_trim_memory", mapOf(
        "maxMemory" to Runtime.getRuntime().maxMemory(),
        "freeMemory" to Runtime.getRuntime().freeMemory(),
        "totalMemory" to Runtime.getRuntime().totalMemory(),
      ))
    }
  }

  public override fun attachBaseContext(base: Context?) {
    NBSAppInstrumentation.attachBaseContextBeginIns(base)
    super.attachBaseContext(base)
    NBSAppInstrumentation.attachBaseContextEndIns()

  }
}
