/*
 * Startup task run off the main thread. In the main process only, it calls SignUtil.a on the
 * application and tracks an event when that returns false in a production build. An Exception from
 * the call is logged instead of propagating.
 */
package com.selnenor.pulse.common.task

import android.app.Application
import app.android.core.SignUtil
import com.aice.appstartfaster.task.AppStartTask
import com.calnotro.common.util.ktx.isProductionBuild
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.core.utils.util.isMainProcess
import analytics.Tracker

class AppAsyncInitTask(app: Application) : AppStartTask() {

  val application = app

  override fun run() {
    if (isMainProcess) {
      try {
        if (!SignUtil.a(application) && isProductionBuild()) {
          Tracker.trackEvent("sign_util_init_failed_new")
        }
      } catch (e: Exception) {
        LogUtil.log("UnsatisfiedLinkError", "Failed to load method: ${e.message}")
      }
    }
  }

  override fun isRunOnMainThread() = false

}
