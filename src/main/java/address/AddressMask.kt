package address

/** The first and last [keep] characters with "..." between; short text is returned as is. */
fun String.addressMask(keep: Int): String = if (length <= keep * 2) this else take(keep) + "..." + takeLast(keep)

/** "0x1234...abcd": the first 6 and last 4 characters. */
fun String.maskAddress(): String = if (length <= 10) this else take(6) + "..." + takeLast(4)
