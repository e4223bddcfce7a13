package uniffi.yttrium

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The native handle lives while callCounter is above zero. The counter starts at 1 for the object
 * itself and each in-flight call adds 1.
 */
open class RpcClient : AutoCloseable {

    constructor(`rpcUrl`: kotlin.String) {
        this.pointer = uniffiRustCall() { _status ->
            UniffiLibrary.INSTANCE.uniffi_yttrium_fn_constructor_rpcclient_new(FfiConverterString.lower(`rpcUrl`), _status)
        }
        this.cleanable = UniffiLibrary.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    protected val pointer: Pointer?
    protected val cleanable: CleanerFactory.UniffiCleanable

    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    open fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy has run and no call is still running, so the handle may already
            // be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuse here rather than wrap to a negative count, which the zero checks would never
            // catch.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block gets a cloned handle from uniffiClonePointer, not the stored one.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran while this call was in flight, this is the last holder and frees
                // the handle.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null handle has nothing to free.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLibrary.INSTANCE.uniffi_yttrium_fn_free_rpcclient(ptr, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLibrary.INSTANCE.uniffi_yttrium_fn_clone_rpcclient(pointer!!, status)
        }!!
    }

    open suspend fun `call`(`chainId`: kotlin.String, `request`: kotlin.String, `method`: kotlin.String) : Unit {
        // callWithPointer returns once the future handle exists, so the counter is released before
        // awaiting. Errors are lifted through RequestException.ErrorHandler.
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLibrary.INSTANCE.uniffi_yttrium_fn_method_rpcclient_call(
                    thisPtr,
                    FfiConverterString.lower(`chainId`),FfiConverterString.lower(`request`),FfiConverterString.lower(`method`),
                )
            },
            { future, callback, continuation -> UniffiLibrary.INSTANCE.ffi_yttrium_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLibrary.INSTANCE.ffi_yttrium_rust_future_complete_void(future, continuation) },
            { future -> UniffiLibrary.INSTANCE.ffi_yttrium_rust_future_free_void(future) },
            
            // lift function
            { Unit },
            
            // Error FFI converter
            RequestException.ErrorHandler,
        )
    }

    companion object

}
