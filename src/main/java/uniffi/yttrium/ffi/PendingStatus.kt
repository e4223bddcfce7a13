package uniffi.yttrium.ffi

/** A transaction status that is still pending. */
data class PendingStatus(
    val status: String,
)
