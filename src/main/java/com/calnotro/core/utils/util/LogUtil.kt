/*
 * Wraps android.util.Log so that inputs may be null: a null or empty tag becomes Pulse, and a null
 * message becomes an empty string. Several names share one level. log, logTag and d write debug;
 * info and i write info; e and error write errors. The top-level functions below forward to these.
 */
package com.calnotro.core.utils.util

import android.util.Log

/** Logcat helpers; a missing tag falls back to [DEFAULT_TAG]. */
object LogUtil {
    private const val DEFAULT_TAG = "Pulse"

    /**
     * Example: a tag of null or "" gives Pulse, while "Net" stays "Net".
     */
    private fun tagOrDefault(tag: String?) = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.d(tagOrDefault(tag), msg.orEmpty())
    }

    @JvmStatic
    fun logTag(tag: String?, msg: String?) {
        Log.d(tagOrDefault(tag), msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tagOrDefault(tag), msg.orEmpty())
    }

    @JvmStatic
    fun i(msg: String?) {
        Log.i(DEFAULT_TAG, msg.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tagOrDefault(tag), msg.orEmpty())
    }

    /** Debug level. */
    @JvmStatic
    fun d(msg: String?) {
        Log.d(DEFAULT_TAG, msg.orEmpty())
    }

    /** Debug level. */
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tagOrDefault(tag), msg.orEmpty())
    }

    /** Warning level. */
    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tagOrDefault(tag), msg.orEmpty())
    }

    /** Error level. */
    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tagOrDefault(tag), msg.orEmpty())
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tagOrDefault(tag), msg.orEmpty())
    }
}

fun info(msg: String?) = LogUtil.i(msg)

fun info(tag: String?, msg: String?) = LogUtil.info(tag, msg)

fun error(tag: String?, msg: String?) = LogUtil.error(tag, msg)

fun error(e: Throwable, msg: String?) {
    // Uses the literal Pulse tag and passes the throwable, so its stack trace is logged along with
    // the message.
    Log.e("Pulse", msg.orEmpty(), e)
}
