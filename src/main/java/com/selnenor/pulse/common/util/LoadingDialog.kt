package com.selnenor.pulse.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.util.WeakHashMap

/** One loading dialog ([app.ui.LoadingDialog]) per activity, shown and dismissed by context. */
object LoadingDialog {
    private val dialogs = WeakHashMap<Activity, app.ui.LoadingDialog>()

    /** The activity behind the context when it can still show a dialog, else null. */
    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c.takeIf { !it.isFinishing && !it.isDestroyed }
            c = c.baseContext
        }
        return null
    }

    @JvmStatic
    fun isContextValid(context: Context?): Boolean = activityOf(context) != null

    /** Whether the context's activity is still showing (not finishing or destroyed). */
    @JvmStatic
    fun isShowing(context: Context?): Boolean = isContextValid(context)

    @JvmStatic
    fun show(context: Context?) {
        val activity = activityOf(context) ?: return
        val dialog = dialogs.getOrPut(activity) { app.ui.LoadingDialog(activity) }
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun dismiss(context: Context?) {
        val activity = activityOf(context) ?: return
        val dialog = dialogs.remove(activity) ?: return
        if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) dialog.dismiss()
    }
}
