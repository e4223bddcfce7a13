/*
 * Logging calls all end in logWithLevel, which does nothing unless the enabled flag is set and
 * then branches on the LogLevel.
 */
package com.selnenor.android.runtime.log

import app.perf.PerfTrace

/**
 * Read once when the file loads, so later changes to either source are not seen; or evaluates both
 * sides.
 */
private val enabled = Logs.isDebugEnabled() or PerfTrace.isEnabled


fun log(tag: String?, message: String) {
    logWithLevel(tag, message)
}

fun logException(tag: String?, message: String, throwable: Throwable? = null) {
}

fun logWithLevel(tag: String?, message: String, level: LogLevel = LogLevel.Info) {
    if (enabled) {
        when (level) {
            LogLevel.Verbose -> {
            }

            LogLevel.Info -> {
            }

            LogLevel.Debug -> {
            }

            LogLevel.Error -> {
            }

            LogLevel.Warn -> {
            }
        }
    }
}

fun debug(tag: String?, message: String) = logWithLevel(tag, message, LogLevel.Debug)

fun logDebug(tag: String?, message: String) = logWithLevel(tag, message, LogLevel.Debug)
