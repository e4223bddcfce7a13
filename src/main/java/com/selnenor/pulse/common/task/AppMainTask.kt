/*
 * Startup task flagged to run on the main thread, with an empty run body.
 */
package com.selnenor.pulse.common.task

import android.app.Application
import com.aice.appstartfaster.task.AppStartTask

class AppMainTask(app: Application) : AppStartTask() {

  val application = app

  override fun run() {
  }

  override fun isRunOnMainThread() = true

}
