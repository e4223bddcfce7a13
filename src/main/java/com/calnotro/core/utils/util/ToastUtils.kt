/*
 * Shows a short toast with the application context. It skips null or empty text and posts to the
 * main thread when called from another thread.
 */
package com.calnotro.core.utils.util

import android.os.Looper
import android.widget.Toast

/** Short toasts on the main thread. */
object ToastUtils {
    @JvmStatic
    fun show(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else MainThreadHandler.post(show)
    }
}
