/*
 * Five singleton levels; a when over them needs no else branch.
 */
package com.selnenor.android.runtime.log

sealed class LogLevel {
    object Info : LogLevel()
    object Warn : LogLevel()
    object Debug : LogLevel()
    object Verbose : LogLevel()

    object Error : LogLevel()
}
