package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    const val DATE_FORMAT = "yyyy-MM-dd"

    /** [time] (epoch ms) in [pattern], in the default time zone. */
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
