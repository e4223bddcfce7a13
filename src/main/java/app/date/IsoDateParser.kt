/*
 * Parses ISO-style timestamps with an optional offset into ZonedDateTime and returns null below
 * API 26; input that does not match the pattern throws.
 */
package app.date

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object IsoDateParser {
    fun parse(isoDate: String): ZonedDateTime? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null
        }
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]")
        return ZonedDateTime.parse(isoDate, formatter)
    }
}
