/*
 * Wraps a native user-operation handle with a reference count, so that calls and destroy() can
 * overlap without the handle being freed mid-call. callCounter starts at 1 for the owner. Each
 * call through callWithPointer adds one for its duration, and destroy() removes the owner's one
 * just once. Whoever brings the count to 0 runs the clean action, which frees the native object.
 * The clean action is also registered with the cleaner, so an unreachable object is freed even
 * without destroy().
 */
package uniffi.SmartWallet

import com.sun.jna.Pointer

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A user operation prepared by the native library, ready to be signed and sent. It holds a native
 * object, released by destroy() or once unreachable.
 */
open class ExportUserOperation : Disposable, AutoCloseable {

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // The property pointer is already null here, so the clean action does nothing.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    override fun destroy() {
        // compareAndSet makes destroy idempotent: a repeated destroy(), or close() after
        // destroy(), does not lower the count again.
        if (this.wasDestroyed.compareAndSet(false, true)) {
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
        // Retries until the counter is raised from a value seen as live. 0 means the native object
        // is already freed, and Long.MAX_VALUE would overflow.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The native function receives a clone from uniffiClonePointer, not the stored
            // pointer.
            return block(this.uniffiClonePointer())
        } finally {
            // If destroy() ran during the call, this decrement reaches 0, and the last caller
            // frees the native object.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Holds the pointer rather than the wrapper, so the cleaner can still run it once the wrapper
     * is unreachable.
     */
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_free_exportuseroperation(ptr, status)
                }
            }
        }
    }

    /** Gas limit and fee of the operation. */
    fun gas(): GasEstimation {
        // Each method runs its native call inside callWithPointer, then lifts the returned value
        // into a Kotlin type.
        return FfiConverterTypeGasEstimation.lift(callWithPointer {
            uniffiRustCall { _status ->
                UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_exportuseroperation_gas(it, _status)
            }
        })
    }

    /** The operation's hash: the challenge the passkey signs. */
    fun opHash(): kotlin.ByteArray {
        return FfiConverterByteArray.lift(callWithPointer {
            uniffiRustCall { _status ->
                UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_exportuseroperation_op_hash(it, _status)
            }
        })
    }

    fun opType(): UserOperationType {
        return FfiConverterTypeUserOperationType.lift(callWithPointer {
            uniffiRustCall { _status ->
                UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_exportuseroperation_op_type(it, _status)
            }
        })
    }

    fun uniffiClonePointer(): Pointer {
        // pointer!! throws for an object built with NoPointer.
        return uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_clone_exportuseroperation(pointer!!, status)
        }
    }

    companion object
}
