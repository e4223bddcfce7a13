package com.calnotro.core.utils.util

import android.util.Log

/** Logcat helpers; a missing tag falls back to [DEFAULT_TAG]. */
object LogUtil {
    private const val DEFAULT_TAG = "Pulse"

    private fun t(tag: String?) = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.d(t(tag), msg.orEmpty())
    }

    @JvmStatic
    fun logTag(tag: String?, msg: String?) {
        Log.d(t(tag), msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(t(tag), msg.orEmpty())
    }

    @JvmStatic
    fun i(msg: String?) {
        Log.i(DEFAULT_TAG, msg.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(t(tag), msg.orEmpty())
    }

    /** Debug level. */
    @JvmStatic
    fun l(msg: String?) {
        Log.d(DEFAULT_TAG, msg.orEmpty())
    }

    /** Debug level. */
    @JvmStatic
    fun l(tag: String?, msg: String?) {
        Log.d(t(tag), msg.orEmpty())
    }

    /** Warning level. */
    @JvmStatic
    fun j(tag: String?, msg: String?) {
        Log.w(t(tag), msg.orEmpty())
    }

    /** Error level. */
    @JvmStatic
    fun m(tag: String?, msg: String?) {
        Log.e(t(tag), msg.orEmpty())
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(t(tag), msg.orEmpty())
    }
}

fun info(msg: String?) = LogUtil.i(msg)

fun info(tag: String?, msg: String?) = LogUtil.info(tag, msg)

fun error(tag: String?, msg: String?) = LogUtil.error(tag, msg)

fun error(e: Throwable, msg: String?) {
    Log.e("Pulse", msg.orEmpty(), e)
}
