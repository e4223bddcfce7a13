/*
 * Gives Application.ActivityLifecycleCallbacks empty bodies for five callbacks; as the class is
 * abstract, subclasses must still implement onActivityResumed and onActivityPaused and override
 * the rest as needed.
 */
package com.selnenor.android.wallet.connect

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
