/*
 * Exposes the wallet library's C functions to Kotlin through JNA, which binds each method here to
 * the exported symbol of the same name. INSTANCE loads the library on first access and runs two
 * checks on it, and CLEANER is built the same lazy way. Object functions take the object's Pointer
 * first, serialized arguments as RustBuffer.ByValue, and a UniffiRustCallStatus last that the
 * native side fills in. That status has to be read before the return value is trusted. The
 * checksum and contract-version functions take no status argument.
 */
package uniffi.SmartWallet

import com.sun.jna.Library
import com.sun.jna.Pointer

/**
 * The functions of the native wallet library (libwallet_ffi). INSTANCE loads the library and checks
 * that it was built for these bindings. Where the library is not present (no .so is shipped here),
 * INSTANCE is the in-process stand-in, SmartWalletNativeStandIn.
 */
internal interface UniffiLib : Library {
    companion object {
        /**
         * by lazy is synchronized by default, so loading and checking finish at most once even if
         * several threads read INSTANCE first; if the initializer throws, nothing is stored and
         * the next read tries again.
         */
        internal val INSTANCE: UniffiLib by lazy {
            try {
                // The checks run inside also, within the try, so a library is returned only after
                // both have returned; an UnsatisfiedLinkError from a check, such as a symbol JNA
                // cannot resolve, is caught below as well.
                loadIndirect<UniffiLib>(componentName = "SmartWallet").also { lib ->
                    uniffiCheckContractApiVersion(lib)
                    uniffiCheckApiChecksums(lib)
                }
            } catch (e: UnsatisfiedLinkError) {
                // Only UnsatisfiedLinkError is caught here; any other exception from loading or
                // the checks leaves the lazy unset and reaches the caller.
                SmartWalletNativeStandIn
            }
        }

        /**
         * Built on first read and then shared by every reader of CLEANER.
         */
        internal val CLEANER: UniffiCleaner by lazy {
            UniffiCleaner.create()
        }
    }

    /**
     * clone and free work on an object's Pointer; clone hands back a Pointer of its own, and free
     * is the release call for a Pointer.
     */
    fun uniffi_wallet_ffi_fn_clone_exportuseroperation(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_wallet_ffi_fn_free_exportuseroperation(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * These getters return their values serialized in a RustBuffer.ByValue, not as scalars.
     */
    fun uniffi_wallet_ffi_fn_method_exportuseroperation_gas(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_method_exportuseroperation_op_hash(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_method_exportuseroperation_op_type(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_clone_smartwallet(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_wallet_ffi_fn_free_smartwallet(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * The only constructor: walletConfig and userData arrive as serialized buffers, and the result
     * is the new wallet's Pointer, the ptr that the smartwallet methods below take first.
     */
    fun uniffi_wallet_ffi_fn_constructor_smartwallet_new(`walletConfig`: RustBuffer.ByValue, `userData`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_wallet_ffi_fn_method_smartwallet_account_address(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * Byte, Long and Pointer results come back directly, as here and in get_next_nonce;
     * RustBuffer.ByValue results carry serialized values.
     */
    fun uniffi_wallet_ffi_fn_method_smartwallet_check_deployment_status(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_wallet_ffi_fn_method_smartwallet_get_contract_call_calldata(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, `contractAddress`: RustBuffer.ByValue, `call`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_method_smartwallet_get_native_transfer_calldata(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, `recipient`: RustBuffer.ByValue, `amount`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_method_smartwallet_get_next_nonce(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    fun uniffi_wallet_ffi_fn_method_smartwallet_get_social_bind_nonce(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_method_smartwallet_get_token_transfer_calldata(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, `tokenAddress`: RustBuffer.ByValue, `recipient`: RustBuffer.ByValue, `amount`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * The prepare_*_user_operation calls return a Pointer rather than a buffer;
     * valreriaSponsorSignature is passed serialized like the other arguments.
     */
    fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_contract_call_user_operation(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, `contractAddress`: RustBuffer.ByValue, `call`: RustBuffer.ByValue, `valreriaSponsorSignature`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_native_transfer_user_operation(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, `recipient`: RustBuffer.ByValue, `amount`: RustBuffer.ByValue, `valreriaSponsorSignature`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_social_bind_user_operation(`ptr`: Pointer, `jwt`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    /**
     * Unlike the other prepare calls, prepare_social_recovery returns a RustBuffer.ByValue, not a
     * Pointer.
     */
    fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_social_recovery(`ptr`: Pointer, `newOwner`: RustBuffer.ByValue, `extra`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_token_transfer_user_operation(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, `tokenAddress`: RustBuffer.ByValue, `recipient`: RustBuffer.ByValue, `amount`: RustBuffer.ByValue, `valreriaSponsorSignature`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    /**
     * op comes back in as a Pointer, the form in which the prepare_*_user_operation calls return
     * their result; this send answers with a Byte, send_user_operation with a buffer.
     */
    fun uniffi_wallet_ffi_fn_method_smartwallet_send_social_bind_user_operation(`ptr`: Pointer, `op`: Pointer, `authenticatorData`: RustBuffer.ByValue, `clientDataJson`: RustBuffer.ByValue, `signature`: RustBuffer.ByValue, `extra`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_wallet_ffi_fn_method_smartwallet_send_social_recovery(`ptr`: Pointer, `jwt`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_wallet_ffi_fn_method_smartwallet_send_user_operation(`ptr`: Pointer, `chainName`: RustBuffer.ByValue, `op`: Pointer, `authenticatorData`: RustBuffer.ByValue, `clientDataJson`: RustBuffer.ByValue, `signature`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * Top-level functions: no object pointer, only serialized arguments and the status;
     * enable_debug_log takes nothing else and returns Unit.
     */
    fun uniffi_wallet_ffi_fn_func_account_address(`chainName`: RustBuffer.ByValue, `originalOwnerBytes`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_func_enable_debug_log(uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_wallet_ffi_fn_func_parse_registration_response(`attestationObject`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_wallet_ffi_fn_func_validate_address(`chainName`: RustBuffer.ByValue, `addr`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte
    /**
     * Buffers are allocated and released through these two library calls, which report through the
     * status like the API calls.
     */
    fun ffi_wallet_ffi_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_wallet_ffi_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * There is one Short checksum per constructor, method and top-level function above, 23 in all;
     * clone, free and the rustbuffer calls have none.
     */
    fun uniffi_wallet_ffi_checksum_func_account_address(): Short
    fun uniffi_wallet_ffi_checksum_func_enable_debug_log(): Short
    fun uniffi_wallet_ffi_checksum_func_parse_registration_response(): Short
    fun uniffi_wallet_ffi_checksum_func_validate_address(): Short
    fun uniffi_wallet_ffi_checksum_method_exportuseroperation_gas(): Short
    fun uniffi_wallet_ffi_checksum_method_exportuseroperation_op_hash(): Short
    fun uniffi_wallet_ffi_checksum_method_exportuseroperation_op_type(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_account_address(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_check_deployment_status(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_get_contract_call_calldata(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_get_native_transfer_calldata(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_get_next_nonce(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_get_social_bind_nonce(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_get_token_transfer_calldata(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_contract_call_user_operation(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_native_transfer_user_operation(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_social_bind_user_operation(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_social_recovery(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_token_transfer_user_operation(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_send_social_bind_user_operation(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_send_social_recovery(): Short
    fun uniffi_wallet_ffi_checksum_method_smartwallet_send_user_operation(): Short
    fun uniffi_wallet_ffi_checksum_constructor_smartwallet_new(): Short
    /**
     * The contract version comes back as a plain Int, with no status argument.
     */
    fun ffi_wallet_ffi_uniffi_contract_version(): Int
}
