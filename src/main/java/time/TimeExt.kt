package time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This epoch-ms time in [pattern], in the default time zone. */
fun Long.formatDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
