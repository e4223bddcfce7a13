/*
 * Makes click-guard and view long-tag helpers from other packages available under this package's
 * names. Each function here only forwards to its aliased import.
 */
package throttle

import android.view.View
import numeric.singleClick as guardedClick
import ui.helper.getViewLongTag as longTag
import ui.helper.setViewLongTag as putLongTag

fun View.getViewLongTag(): Long = longTag()
fun View.setViewLongTag(value: Long) = putLongTag(value)

fun <T : View> T.singleClick(interval: Long, action: (T) -> Unit) = guardedClick(interval, action)

/** Drops taps within 1 s of the last accepted one. */
fun <T : View> T.onSpamClick(action: (T) -> Unit) = guardedClick(1000L, action)
