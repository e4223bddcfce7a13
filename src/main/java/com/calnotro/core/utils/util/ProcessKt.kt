@file:JvmName("ProcessKt")

package com.calnotro.core.utils.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** True when this process is the app's default one (its name equals the package name). */
val isMainProcess: Boolean
    get() {
        val app = Utils.getApp()
        return currentProcessName(app) == app.packageName
    }

private fun currentProcessName(context: Context): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
    return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
}
