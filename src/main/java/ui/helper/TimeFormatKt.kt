/*
 * Formats epoch milliseconds as month/day and 12-hour time with an AM/PM marker, using the default
 * locale and time zone.
 */
package ui.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatTime(): String {
    return SimpleDateFormat("MM/dd hh:mm:ss a", Locale.getDefault()).format(Date(this))
}
