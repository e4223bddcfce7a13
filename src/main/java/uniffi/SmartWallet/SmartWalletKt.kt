/*
 * Exposes the wallet's top-level functions and the machinery for every call into and out of the
 * native library. Each exported function lowers its Kotlin arguments into FFI values, calls
 * UniffiLib.INSTANCE with a fresh UniffiRustCallStatus, and lifts the result only after
 * uniffiCheckCallStatus has found no failure. Library loading resolves the library name through an
 * optional system property. The contract version and per-function checksums are compared against
 * fixed values. The trait-interface helpers run the other way: they catch Kotlin exceptions and
 * write them into the status instead of throwing.
 */
@file:JvmName("SmartWalletKt")

package uniffi.SmartWallet

import com.sun.jna.Library
import com.sun.jna.Native

// Status codes of a call across the FFI.
internal const val UNIFFI_CALL_SUCCESS: Byte = 0
/**
 * A declared error whose payload the error handler lifts into a typed exception.
 */
internal const val UNIFFI_CALL_ERROR: Byte = 1
/**
 * An error with no typed payload; its buffer, if any, holds a message string.
 */
internal const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

// Use Java's `java.lang.ref.Cleaner` when available, otherwise
// fall back to using JNA's cleaner.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        // Check if java.lang.ref.Cleaner is there, and use that…
        java.lang.Class.forName("java.lang.ref.Cleaner")
        // Class.forName throws ClassNotFoundException on runtimes without java.lang.ref.Cleaner.
        // The returned class is ignored; only its existence picks the branch.
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        // … otherwise, fallback to the JNA cleaner.
        UniffiJnaCleaner()
    }

/**
 * Get account address (Smart Wallet address)
 * @param chain_name Chain name
 * @return Account address
 */
@Throws(WalletException::class)
fun `accountAddress`(`chainName`: kotlin.String, `originalOwnerBytes`: kotlin.ByteArray): kotlin.String {
    // WalletException acts as the error handler. If the call reports an error,
    // uniffiRustCallWithError throws before FfiConverterString.lift runs, so an error buffer is
    // never read as a string result.
    return FfiConverterString.lift(
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_func_account_address(
        FfiConverterString.lower(`chainName`),
        FfiConverterByteArray.lower(`originalOwnerBytes`),_status)
})
}

/**
 * Enable debug logging
 */
fun `enableDebugLog`() =
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_func_enable_debug_log(_status)
}

/**
 * Parse a registration response from an attestation object
 */
@Throws(WalletException::class)
fun `parseRegistrationResponse`(`attestationObject`: kotlin.ByteArray): kotlin.ByteArray {
    // The byte array is lowered into a buffer and the returned buffer is lifted back into a
    // ByteArray, in the same lower, call, check, lift order as the other exported functions.
    return FfiConverterByteArray.lift(
    uniffiRustCallWithError(WalletException) { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_func_parse_registration_response(
        FfiConverterByteArray.lower(`attestationObject`),_status)
})
}

/**
 * Verify Smart Wallet address
 * @param chain_name Chain name
 * @param addr Address string
 * @return Whether address is valid
 */
fun `validateAddress`(`chainName`: kotlin.String, `addr`: kotlin.String): kotlin.Boolean {
    // This goes through uniffiRustCall, not uniffiRustCallWithError, so no WalletException is
    // declared. A non-success status is passed to UniffiNullRustCallStatusErrorHandler instead.
    return FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_wallet_ffi_fn_func_validate_address(
        FfiConverterString.lower(`chainName`),
        FfiConverterString.lower(`addr`),_status)
})
}

/**
 * Synchronized on the file-level class. The override is read on each call, so it must be set
 * before the library is loaded. For a componentName C the key is
 * uniffi.component.C.libraryOverride. Without it, JNA maps wallet_ffi to the platform file name,
 * such as libwallet_ffi.so on Linux.
 */
@Synchronized
internal fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "wallet_ffi"
}

/**
 * Inline with a reified type so that Lib::class.java can be passed to JNA, which builds a proxy
 * implementing Lib over the loaded native library.
 */
internal inline fun <reified Lib : Library> loadIndirect(
    componentName: String
): Lib {
    return Native.load<Lib>(findLibraryName(componentName), Lib::class.java)
}

/**
 * Both sides must agree on the fixed value 26. Any other value from the native library throws
 * before any wallet function is checked or used.
 */
internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    // Get the bindings contract version from our ComponentInterface
    val bindings_contract_version = 26
    // Get the scaffolding contract version by calling the into the dylib
    val scaffolding_contract_version = lib.ffi_wallet_ffi_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Each native checksum getter returns a Short, so every expected constant is narrowed with
 * toShort. For example, 58764.toShort() wraps to 58764 - 65536 = -6772, and 5115 stays 5115. The
 * checks run in order and the first mismatch throws, so later ones are never evaluated.
 */
@Suppress("UNUSED_PARAMETER")
internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
    if (lib.uniffi_wallet_ffi_checksum_func_account_address() != 23435.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_func_enable_debug_log() != 48577.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_func_parse_registration_response() != 52066.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_func_validate_address() != 42323.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_exportuseroperation_gas() != 58764.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_exportuseroperation_op_hash() != 5115.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_exportuseroperation_op_type() != 41503.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_account_address() != 46729.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_check_deployment_status() != 56507.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_get_native_transfer_calldata() != 34471.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_get_next_nonce() != 47729.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_get_social_bind_nonce() != 45435.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_get_token_transfer_calldata() != 42977.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_prepare_native_transfer_user_operation() != 2770.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_prepare_social_bind_user_operation() != 51455.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_prepare_social_recovery() != 7543.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_prepare_token_transfer_user_operation() != 21918.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_send_social_bind_user_operation() != 44155.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_send_social_recovery() != 28405.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_send_user_operation() != 56340.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_get_contract_call_calldata() != 19976.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_wallet_ffi_checksum_method_smartwallet_prepare_contract_call_user_operation() != 39072.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Covers the SmartWallet constructor as well as the plain functions and methods above.
    if (lib.uniffi_wallet_ffi_checksum_constructor_smartwallet_new() != 61206.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * The block's result or exception always wins. destroy runs in finally, and anything it throws is
 * discarded. A null receiver skips destroy through the safe call.
 */
inline fun <T : Disposable?, R> T.use(block: (T) -> R): R =
    try {
        block(this)
    } finally {
        try {
            // N.B. our implementation is on the nullable type `Disposable?`.
            this?.destroy()
        } catch (e: Throwable) {
            // swallow
        }
    }

/**
 * Error handling for converting Action callbacks
 */
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    // Kotlin is the callee here. On success only writeReturn touches the output and the status is
    // left as the caller set it. An exception thrown inside writeReturn is caught just like one
    // from makeCall.
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
       // Only kotlin.Exception is caught, so an Error still propagates. Other exceptions are
       // reported with their toString text as the message.
       callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
       callStatus.error_buf = FfiConverterString.lower(e.toString())
    }
}

/**
 * Error handling for converting Result callbacks
 */
internal inline fun <T, reified E: Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue,
) {
    // The reified E makes the runtime check e is E possible. Without reification the type test
    // could not be written against a generic parameter.
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        if (e is E) {
            // A declared error: lowerError serialises it so the other side can rebuild the typed
            // error.
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            // Any other exception falls back to the same unexpected-error path as
            // uniffiTraitInterfaceCall.
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(e.toString())
        }
    }
}

// Check UniffiRustCallStatus and throw an error if the call wasn't successful
internal fun <E: Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus
) {
    // The checks run in order: success, then declared error, then panic, then any other code.
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The handler turns the error buffer into an exception of type E, which is thrown here
        // rather than returned.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic may come with a message in the buffer, or with an empty buffer.
        if (status.error_buf.len > 0) {
            // The len > 0 test avoids lifting an empty buffer. Without it, the fixed text "Rust
            // panic" would be replaced by an empty message.
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // Any status code outside the three known ones ends up here, with the raw code in the
        // message.
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

internal inline fun <U, E: Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U
): U {
    // A new status object is made for every call, so no outcome leaks from one call into the next.
    var status = UniffiRustCallStatus()
    val return_value = callback(status)
    // The status is checked only after the callback returns. If it throws, return_value is
    // discarded and the caller never sees it.
    uniffiCheckCallStatus(errorHandler, status)
    return return_value
}

internal inline fun <U> uniffiRustCall(
    callback: (UniffiRustCallStatus) -> U
): U {
    // The only difference from uniffiRustCallWithError is this fixed handler, used by calls that
    // declare no error type.
    val errorHandler = UniffiNullRustCallStatusErrorHandler
    return uniffiRustCallWithError(errorHandler, callback);
}
