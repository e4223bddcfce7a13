package uniffi.yttrium

import uniffi.yttrium.RustBuffer.RustBufferByValue

/** An RPC request that failed; the library's message says why. */
class RequestException(message: String) : Exception(message) {
    internal companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RequestException> {
        override fun lift(errorBuf: RustBufferByValue) = RequestException(readString(errorBuf))
    }
}
