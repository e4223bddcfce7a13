package text

/** The first [limit] characters followed by [suffix] when the text is longer; a null suffix adds nothing. */
fun String.truncate(limit: Int, suffix: String? = "..."): String =
    if (length <= limit) this else take(limit) + (suffix ?: "")

/** A nickname cut to [limit] characters with "..." when longer; null gives "". */
fun formatNickname(name: String?, limit: Int): String = name?.truncate(limit) ?: ""
