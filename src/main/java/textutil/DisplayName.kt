package textutil

/**
 * Keeps the first [head] and last [tail] characters with "..." between; with [tail] 0 the text is
 * cut after [head] characters. Text no longer than head + tail is returned as is.
 */
fun String.formatDisplayName(head: Int, tail: Int): String =
    if (length <= head + tail) this else take(head) + "..." + takeLast(tail)
