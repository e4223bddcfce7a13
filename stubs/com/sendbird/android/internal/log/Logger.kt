// Stand-in for the chat SDK's internal logger (not served): writes to android.util.Log under one tag.
package com.sendbird.android.internal.log

import android.util.Log

enum class PredefinedTag { DB, CHANNEL_SYNC, MESSAGE_SYNC }

/**
 * Every call reaches android.util.Log whatever log level the app set, unlike the chat SDK, whose
 * logger drops messages below the level given in InitParams.
 */
object Logger {
    private const val TAG = "SendbirdChat"

    private fun fmt(msg: String?, args: Array<out Any?>) =
        if (args.isEmpty() || msg == null) msg.orEmpty() else runCatching { msg.format(*args) }.getOrDefault(msg)

    @JvmStatic fun d(msg: String?, vararg args: Any?) { Log.d(TAG, fmt(msg, args)) }
    @JvmStatic fun d(t: Throwable?) { Log.d(TAG, getStackTraceString(t)) }
    @JvmStatic fun dev(msg: String?, vararg args: Any?) { Log.v(TAG, fmt(msg, args)) }
    @JvmStatic fun dev(t: Throwable?) { Log.v(TAG, getStackTraceString(t)) }
    @JvmStatic fun devt(tag: PredefinedTag, msg: String?, vararg args: Any?) { Log.v("$TAG/$tag", fmt(msg, args)) }
    @JvmStatic fun dt(tag: PredefinedTag, msg: String?, vararg args: Any?) { Log.d("$TAG/$tag", fmt(msg, args)) }
    @JvmStatic fun it(tag: PredefinedTag, msg: String?, vararg args: Any?) { Log.i("$TAG/$tag", fmt(msg, args)) }
    @JvmStatic fun i(msg: String?, vararg args: Any?) { Log.i(TAG, fmt(msg, args)) }
    @JvmStatic fun v(msg: String?, vararg args: Any?) { Log.v(TAG, fmt(msg, args)) }
    @JvmStatic fun w(msg: String?, vararg args: Any?) { Log.w(TAG, fmt(msg, args)) }
    @JvmStatic fun w(t: Throwable?) { Log.w(TAG, getStackTraceString(t)) }
    @JvmStatic fun e(msg: String?, vararg args: Any?) { Log.e(TAG, fmt(msg, args)) }
    @JvmStatic fun e(t: Throwable?) { Log.e(TAG, getStackTraceString(t)) }
    @JvmStatic fun internalLog(msg: String?) { Log.v(TAG, msg.orEmpty()) }
    @JvmStatic fun getStackTraceString(t: Throwable?): String = Log.getStackTraceString(t)
}
