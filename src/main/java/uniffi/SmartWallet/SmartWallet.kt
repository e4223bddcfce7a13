/*
 * Wraps one native smart-wallet object, reached through a JNA Pointer, behind the
 * SmartWalletInterface methods. Each method lowers its Kotlin arguments with an FfiConverter, runs
 * the native function inside callWithPointer and uniffiRustCallWithError, then lifts the native
 * result back into a Kotlin value. Lifetime hangs on callCounter: it starts at 1 for the owner,
 * each call in flight adds one, and destroy removes the owner's unit once. Whichever step brings
 * the count to zero runs cleanable.clean, which frees the native object through UniffiCleanAction.
 */
package uniffi.SmartWallet

import com.sun.jna.Pointer

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Handle to a native wallet; instances must be released with destroy or close, and a cleanup
 * action is also registered with UniffiLib.CLEANER against each instance.
 */
@Suppress("NAME_SHADOWING")
open class SmartWallet : Disposable, AutoCloseable, SmartWalletInterface {

    /**
     * Takes the given pointer as this object's handle and registers a UniffiCleanAction holding
     * that same pointer, so cleaning frees exactly this native object.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Builds an instance with no native object behind it; methods that reach uniffiClonePointer
     * need a non-null pointer.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // Here pointer reads the property just set to null, so the registered action's run skips
        // the native free.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Calls the native constructor with the lowered config and optional user data; a failing
     * status raises WalletException before any instance exists, otherwise the returned pointer
     * goes to the pointer constructor.
     */
    constructor(walletConfig: WalletConfig, userData: UserData?):
        this(
    uniffiRustCallWithError(WalletException) { status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_constructor_smartwallet_new(FfiConverterTypeWalletConfig.lower(walletConfig),FfiConverterOptionalTypeUserData.lower(userData), status)
}
)
    /**
     * Set once by destroy so repeated destroy or close calls remove the owner's count only one
     * time.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner. Example: one call in flight makes it 2; destroy drops it to 1;
     * that call's finally drops it to 0 and runs clean, so the free waits for the call to finish.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Null only for instances built with NoPointer.
     */
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight; otherwise the last finishing call in
                // callWithPointer performs the clean.
                cleanable.clean()
            }
        }
    }

    /**
     * Delegates to destroy, so it can be called any number of times, and Kotlin's use block
     * releases the wallet on exit.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with a native handle while holding one count on callCounter, so destroy cannot
     * free the object mid-call; every public method routes through here.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the owner count is gone and clean has run or is about to run, so no
            // handle may be taken.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment before it would wrap past Long.MAX_VALUE.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a handle from uniffiClonePointer, not the stored pointer itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Frees the native object when the cleaner runs.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * A null pointer, from the NoPointer constructor, makes this a no-op; otherwise the native
         * free runs through uniffiRustCall, which takes no error type.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_free_smartwallet(ptr, status)
                }
            }
        }
    }

    
    /**
     * Lowers chainName, calls the native account-address function and lifts the returned string; a
     * native error surfaces as WalletException. The other methods below follow this same lower,
     * call, lift path.
     */
    @Throws(WalletException::class)
    override fun accountAddress(`chainName`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_account_address(it,
        FfiConverterString.lower(`chainName`),_status)
}
    })
    }
    
    /**
     * Same path, with the native result lifted into a Boolean.
     */
    @Throws(WalletException::class)
    override fun checkDeploymentStatus(`chainName`: kotlin.String): kotlin.Boolean {
            return FfiConverterBoolean.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_check_deployment_status(it,
        FfiConverterString.lower(`chainName`),_status)
}
    })
    }
    
    /**
     * Passes the ContractCall through FfiConverterTypeContractCall along with the chain and
     * contract strings, and returns the lifted string.
     */
    @Throws(WalletException::class)
    override fun getContractCallCalldata(`chainName`: kotlin.String, `contractAddress`: kotlin.String, `call`: ContractCall): kotlin.String {
            return FfiConverterString.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_get_contract_call_calldata(it,
        FfiConverterString.lower(`chainName`),
        FfiConverterString.lower(`contractAddress`),
        FfiConverterTypeContractCall.lower(`call`),_status)
}
    })
    }
    
    /**
     * The amount crosses as a string, not a number, and is lowered like the other string
     * arguments.
     */
    @Throws(WalletException::class)
    override fun getNativeTransferCalldata(`chainName`: kotlin.String, `recipient`: kotlin.String, `amount`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_get_native_transfer_calldata(it,
        FfiConverterString.lower(`chainName`),
        FfiConverterString.lower(`recipient`),
        FfiConverterString.lower(`amount`),_status)
}
    })
    }
    
    /**
     * Lifts the native result with FfiConverterULong, so the nonce comes back unsigned.
     */
    @Throws(WalletException::class)
    override fun getNextNonce(`chainName`: kotlin.String): kotlin.ULong {
            return FfiConverterULong.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_get_next_nonce(it,
        FfiConverterString.lower(`chainName`),_status)
}
    })
    }
    
    /**
     * Takes no arguments beyond the wallet handle and returns a lifted string.
     */
    @Throws(WalletException::class)
    override fun getSocialBindNonce(): kotlin.String {
            return FfiConverterString.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_get_social_bind_nonce(it,_status)
}
    })
    }
    
    /**
     * Four strings are lowered in parameter order: chain, token address, recipient, amount.
     */
    @Throws(WalletException::class)
    override fun getTokenTransferCalldata(`chainName`: kotlin.String, `tokenAddress`: kotlin.String, `recipient`: kotlin.String, `amount`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_get_token_transfer_calldata(it,
        FfiConverterString.lower(`chainName`),
        FfiConverterString.lower(`tokenAddress`),
        FfiConverterString.lower(`recipient`),
        FfiConverterString.lower(`amount`),_status)
}
    })
    }
    
    /**
     * The sponsor signature is optional; FfiConverterOptionalString lowers null as well as a
     * value, and the result is lifted into ExportUserOperation.
     */
    @Throws(WalletException::class)
    override fun prepareContractCallUserOperation(`chainName`: kotlin.String, `contractAddress`: kotlin.String, `call`: ContractCall, `valreriaSponsorSignature`: kotlin.String?): ExportUserOperation {
            return FfiConverterTypeExportUserOperation.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_prepare_contract_call_user_operation(it,
        FfiConverterString.lower(`chainName`),
        FfiConverterString.lower(`contractAddress`),
        FfiConverterTypeContractCall.lower(`call`),
        FfiConverterOptionalString.lower(`valreriaSponsorSignature`),_status)
}
    })
    }
    
    /**
     * Same shape as the contract-call variant, with recipient and amount in place of the contract
     * call.
     */
    @Throws(WalletException::class)
    override fun prepareNativeTransferUserOperation(`chainName`: kotlin.String, `recipient`: kotlin.String, `amount`: kotlin.String, `valreriaSponsorSignature`: kotlin.String?): ExportUserOperation {
            return FfiConverterTypeExportUserOperation.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_prepare_native_transfer_user_operation(it,
        FfiConverterString.lower(`chainName`),
        FfiConverterString.lower(`recipient`),
        FfiConverterString.lower(`amount`),
        FfiConverterOptionalString.lower(`valreriaSponsorSignature`),_status)
}
    })
    }
    
    /**
     * Lowers the jwt string and lifts the native result into an ExportUserOperation.
     */
    @Throws(WalletException::class)
    override fun prepareSocialBindUserOperation(`jwt`: kotlin.String): ExportUserOperation {
            return FfiConverterTypeExportUserOperation.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_prepare_social_bind_user_operation(it,
        FfiConverterString.lower(`jwt`),_status)
}
    })
    }
    
    /**
     * newOwner crosses as raw bytes through FfiConverterByteArray; the result is a lifted string.
     */
    @Throws(WalletException::class)
    override fun prepareSocialRecovery(`newOwner`: kotlin.ByteArray, `extra`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_prepare_social_recovery(it,
        FfiConverterByteArray.lower(`newOwner`),
        FfiConverterString.lower(`extra`),_status)
}
    })
    }
    
    /**
     * Token-transfer variant: four strings plus the optional sponsor signature, lifted into
     * ExportUserOperation.
     */
    @Throws(WalletException::class)
    override fun prepareTokenTransferUserOperation(`chainName`: kotlin.String, `tokenAddress`: kotlin.String, `recipient`: kotlin.String, `amount`: kotlin.String, `valreriaSponsorSignature`: kotlin.String?): ExportUserOperation {
            return FfiConverterTypeExportUserOperation.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_prepare_token_transfer_user_operation(it,
        FfiConverterString.lower(`chainName`),
        FfiConverterString.lower(`tokenAddress`),
        FfiConverterString.lower(`recipient`),
        FfiConverterString.lower(`amount`),
        FfiConverterOptionalString.lower(`valreriaSponsorSignature`),_status)
}
    })
    }
    
    /**
     * Sends a previously prepared ExportUserOperation together with three byte arrays and the
     * extra string, and returns the lifted Boolean.
     */
    @Throws(WalletException::class)
    override fun sendSocialBindUserOperation(`op`: ExportUserOperation, `authenticatorData`: kotlin.ByteArray, `clientDataJson`: kotlin.ByteArray, `signature`: kotlin.ByteArray, `extra`: kotlin.String): kotlin.Boolean {
            return FfiConverterBoolean.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_send_social_bind_user_operation(it,
        FfiConverterTypeExportUserOperation.lower(`op`),
        FfiConverterByteArray.lower(`authenticatorData`),
        FfiConverterByteArray.lower(`clientDataJson`),
        FfiConverterByteArray.lower(`signature`),
        FfiConverterString.lower(`extra`),_status)
}
    })
    }
    
    /**
     * Lowers the jwt string and returns the lifted Boolean from the native call.
     */
    @Throws(WalletException::class)
    override fun sendSocialRecovery(`jwt`: kotlin.String): kotlin.Boolean {
            return FfiConverterBoolean.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_send_social_recovery(it,
        FfiConverterString.lower(`jwt`),_status)
}
    })
    }
    
    /**
     * Like sendSocialBindUserOperation but also takes chainName and returns a lifted string
     * instead of a Boolean.
     */
    @Throws(WalletException::class)
    override fun sendUserOperation(`chainName`: kotlin.String, `op`: ExportUserOperation, `authenticatorData`: kotlin.ByteArray, `clientDataJson`: kotlin.ByteArray, `signature`: kotlin.ByteArray): kotlin.String {
            return FfiConverterString.lift(callWithPointer {
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_method_smartwallet_send_user_operation(it,
        FfiConverterString.lower(`chainName`),
        FfiConverterTypeExportUserOperation.lower(`op`),
        FfiConverterByteArray.lower(`authenticatorData`),
        FfiConverterByteArray.lower(`clientDataJson`),
        FfiConverterByteArray.lower(`signature`),_status)
}
    })
    }

    /**
     * Asks the native clone function for a handle to the same object; pointer!! throws
     * NullPointerException on a NoPointer instance.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_clone_smartwallet(pointer!!, status)
}
    }

    /**
     * An empty companion object lets other code attach extension functions to
     * SmartWallet.Companion.
     */
    companion object
    
}
