/*
 * Shares one Handler on the main looper, created on first use. post queues the Runnable to run on
 * the main thread.
 */
package com.calnotro.core.utils.util

import android.os.Handler
import android.os.Looper

/** One handler on the main looper. */
object MainThreadHandler {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler

    @JvmStatic
    fun post(block: Runnable) {
        mainHandler.post(block)
    }
}
