/*
 * Runs calls into the yttrium library and turns each call status into a result or an exception.
 * Async calls poll a library future. Each poll parks a coroutine continuation in a shared map
 * under a new handle, and the library's callback resumes it with the poll result. Polling repeats
 * until the future is ready, and then the future is completed and freed.
 */
package uniffi.yttrium

import com.sun.jna.Callback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import uniffi.yttrium.RustBuffer.RustBufferByValue
import uniffi.yttrium.ffi.YttriumNativeLibrary
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal const val UNIFFI_CALL_SUCCESS: Byte = 0
internal const val UNIFFI_CALL_ERROR: Byte = 1
internal const val UNIFFI_RUST_FUTURE_POLL_READY: Byte = 0

/** The library name: uniffi.component.<name>.libraryOverride if set, else the component name. */
internal fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: componentName

internal fun checkContractVersion(lib: YttriumNativeLibrary) {
    // Any other value, such as 25, throws, so a library built for another contract is rejected
    // before use.
    if (lib.ffi_yttrium_uniffi_contract_version() != 26) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/** Every API function must be exported; a missing one fails here rather than at its first call. */
internal fun checkApiChecksums(lib: YttriumNativeLibrary) {
    lib.uniffi_yttrium_checksum_constructor_rpcclient_new()
    lib.uniffi_yttrium_checksum_method_rpcclient_call()
}

/** Turns the error buffer of a failed call into the exception to throw. */
internal interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(errorBuf: RustBufferByValue): E
}

internal fun readString(buf: RustBufferByValue): String {
    val bytes = ByteArray(buf.len.toInt())
    buf.asByteBuffer()?.get(bytes)
    return bytes.toString(Charsets.UTF_8)
}

internal inline fun <U, E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val result = callback(status)
    // A fresh status is read after the callback; for example, code 2 with an empty error buffer
    // throws RuntimeException("Rust panic"), and with a message it throws that message.
    when (status.code) {
        UNIFFI_CALL_SUCCESS -> return result
        UNIFFI_CALL_ERROR -> throw errorHandler.lift(status.errorBuf)
        else -> throw RuntimeException(
            if (status.errorBuf.len > 0) readString(status.errorBuf) else "Rust panic"
        )
    }
}

/**
 * For calls with no declared error type, a CALL_ERROR becomes RuntimeException("Unexpected
 * CALL_ERROR").
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(object : UniffiRustCallStatusErrorHandler<RuntimeException> {
        override fun lift(errorBuf: RustBufferByValue) = RuntimeException("Unexpected CALL_ERROR")
    }, callback)

/** Called by the library when a polled future can make progress. */
internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

private val continuations = ConcurrentHashMap<Long, CancellableContinuation<Byte>>()
private val nextContinuation = AtomicLong(0)

private object ContinuationCallback : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        // The callback uses remove, not get, so each handle resumes its continuation at most once
        // and finished entries leave the map.
        continuations.remove(data)?.resumeWith(Result.success(pollResult))
    }
}

/** Polls a library future until it is ready, then completes, lifts and frees it. */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                val handle = nextContinuation.getAndIncrement()
                // The continuation is stored before pollFunc runs, so a callback that fires at
                // once still finds it.
                continuations[handle] = continuation
                pollFunc(rustFuture, ContinuationCallback, handle)
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)
        // Completion runs under the status check, so a declared error is thrown through
        // errorHandler before liftFunc sees a value.
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        // This runs on success, error or cancellation, so the future is freed once per call.
        freeFunc(rustFuture)
    }
}
