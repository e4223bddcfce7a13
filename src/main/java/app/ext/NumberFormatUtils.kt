/*
 * Formats Int and Long with DecimalFormat("#,###"). In an English locale 1234567 gives
 * "1,234,567". Each call builds a new formatter.
 */
package app.ext

import java.text.DecimalFormat

internal fun Int.formatInt(): String {
    val format = DecimalFormat("#,###")
    return format.format(this)
}

internal fun Long.formatLong(): String {
    val format = DecimalFormat("#,###")
    return format.format(this)
}

/** The qualified call form (NumberFormatUtils.formatInt(n)) of the functions above. */
object NumberFormatUtils {
    fun formatInt(value: Int): String = value.formatInt()
    fun formatLong(value: Long): String = value.formatLong()
}
