/*
 * Startup task run off the main thread. It starts the APM agent in every process, and only in the
 * main process it also initializes CastVideoUploader and AsyncInitializer.
 */
package com.selnenor.pulse.common.task

import android.app.Application
import com.aice.appstartfaster.task.AppStartTask
import com.calnotro.core.utils.util.isMainProcess
import gk.AsyncInitializer
import app.apm.ApmAgent
import upload.CastVideoUploader

class AppAsyncTask(app: Application) : AppStartTask() {

  val application = app

  override fun run() {
    //初始化apm
    ApmAgent.getInstance().start4(application)
    if (isMainProcess) {
      CastVideoUploader.init(application)
      AsyncInitializer.init()
    }
  }

  override fun isRunOnMainThread() = false

}
