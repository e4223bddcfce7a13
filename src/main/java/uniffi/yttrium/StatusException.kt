package uniffi.yttrium

/** A status query that failed; the library's message says why. */
class StatusException(message: String) : Exception(message)
