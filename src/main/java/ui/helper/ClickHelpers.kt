package ui.helper

import android.view.View
import numeric.singleClick

fun <T : View> T.clickWithTrigger(interval: Long, action: (T) -> Unit) = singleClick(interval, action)
fun <T : View> T.onClickNotDouble(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.set2Click(action: (T) -> Unit) = singleClick(action = action)

object TimeFormatter {
    /** The time as formatTime shows it; null gives "". */
    @JvmStatic
    fun formatTime(time: Long?): String = time?.formatTime() ?: ""
}

object ConfigUtils {
    /** The number in [value], or 0 when it is not a whole number. */
    @JvmStatic
    fun toInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0
}
