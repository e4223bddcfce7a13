package uniffi.yttrium.ffi

import com.sun.jna.Library

/**
 * The yttrium library's self-description: the uniffi contract version it was built for and the
 * checksums of its exported API.
 */
interface YttriumNativeLibrary : Library {
    fun ffi_yttrium_uniffi_contract_version(): Int

    fun uniffi_yttrium_checksum_constructor_rpcclient_new(): Short

    fun uniffi_yttrium_checksum_method_rpcclient_call(): Short
}
