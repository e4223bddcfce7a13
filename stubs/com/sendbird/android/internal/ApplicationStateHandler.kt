// Stand-in for the chat SDK's foreground tracker (not served): the app is active while one of its activities
// is started. It starts active, since the SDK is initialised from the foreground.
package com.sendbird.android.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.Collections
import java.util.WeakHashMap

internal class ApplicationStateHandler(context: Context) : Application.ActivityLifecycleCallbacks {
    private val started = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    @Volatile private var active = true

    /** Hears each change between active and in the background. */
    @Volatile var onChanged: ((Boolean) -> Unit)? = null

    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    fun isActive(): Boolean = active

    private fun setActive(value: Boolean) {
        if (active == value) return
        active = value
        onChanged?.invoke(value)
    }

    override fun onActivityStarted(activity: Activity) {
        started.add(activity)
        setActive(true)
    }

    override fun onActivityStopped(activity: Activity) {
        started.remove(activity)
        if (started.isEmpty()) setActive(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
