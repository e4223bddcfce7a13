/*
 * Binds the native yttrium library through JNA and declares the entry points used by RpcClient,
 * its void futures and buffer allocation. The interface is loaded lazily on first use, only after
 * a second interface from the same library passes contract and checksum checks.
 */
package uniffi.yttrium

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import uniffi.yttrium.ffi.YttriumNativeLibrary
import uniffi.yttrium.RustBuffer.RustBufferByValue

/**
 * Interface to the JNA native library.
 */
internal interface UniffiLibrary : Library {
    companion object {
        val INSTANCE: UniffiLibrary by lazy {
            // The companion library interface is loaded and checked before the main interface is loaded.
            val nativeLib = Native.load(findLibraryName("yttrium"), YttriumNativeLibrary::class.java)
            // If either check throws, the lazy initializer does not finish and the main interface
            // is not loaded.
            checkContractVersion(nativeLib)
            checkApiChecksums(nativeLib)
            Native.load<UniffiLibrary>(findLibraryName("yttrium"), UniffiLibrary::class.java)
        }

        val CLEANER: CleanerFactory by lazy {
            CleanerFactory.create()
        }
    }

    fun uniffi_yttrium_fn_constructor_rpcclient_new(`rpcUrl`: RustBufferByValue,uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer?
    fun uniffi_yttrium_fn_clone_rpcclient(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_yttrium_fn_free_rpcclient(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    /**
     * Returns a future handle rather than a result; RpcClient.call drives it through the void
     * poll, complete and free functions below.
     */
    fun uniffi_yttrium_fn_method_rpcclient_call(`ptr`: Pointer,`chainId`: RustBufferByValue,`request`: RustBufferByValue,`method`: RustBufferByValue,
    ): Long
    fun ffi_yttrium_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_yttrium_rust_future_free_void(`handle`: Long,
    ): Unit
    fun ffi_yttrium_rust_future_complete_void(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun ffi_yttrium_rustbuffer_alloc(`size`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): RustBufferByValue
}
