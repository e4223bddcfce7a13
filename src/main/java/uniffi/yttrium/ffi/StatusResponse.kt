package uniffi.yttrium.ffi

/** A status answer that reports a failure. */
data class StatusResponse(
    val status: String,
)
