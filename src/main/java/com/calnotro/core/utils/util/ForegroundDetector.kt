/*
 * Counts started activities. A move from 0 to 1 reports onForeground, and a move down to 0 reports
 * onBackground, each with the activity that caused it. init must be given the application before
 * any counting starts, and later init calls do nothing. Callbacks are kept in registration order
 * without duplicates.
 */
package com.calnotro.core.utils.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tells registered callbacks when the app's first activity starts and its last one stops. */
object ForegroundDetector : Application.ActivityLifecycleCallbacks {

    interface Callback {
        fun onForeground(activity: Activity)
        fun onBackground(activity: Activity)
    }

    /**
     * Guarded by its own lock. Callbacks are invoked from a copy, so one of them can register or
     * unregister during a call.
     */
    private val callbacks = LinkedHashSet<Callback>()
    private var started = 0
    private var registered = false

    @JvmStatic
    fun init(app: Application) {
        if (registered) return
        registered = true
        app.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun register(callback: Callback) {
        synchronized(callbacks) { callbacks.add(callback) }
    }

    @JvmStatic
    fun unregister(callback: Callback) {
        synchronized(callbacks) { callbacks.remove(callback) }
    }

    val isForeground: Boolean get() = started > 0

    private fun snapshot() = synchronized(callbacks) { callbacks.toList() }

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1) snapshot().forEach { it.onForeground(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        // Keeps the count from going below zero, for example when an activity started before init
        // registered the lifecycle callbacks.
        if (started > 0) started--
        if (started == 0) snapshot().forEach { it.onBackground(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
