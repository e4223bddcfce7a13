/*
 * Describes the JNA structure for a native byte buffer, a length plus a data pointer, with a
 * big-endian ByteBuffer view over it and an allocation call through the native library.
 */
package uniffi.yttrium

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder

/**
 * @suppress
 */
abstract class RustBuffer : Structure() {
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }

    companion object {
        internal fun alloc(size: ULong = 0UL) : RustBufferByValue {
            return uniffiRustCall() { status ->
                UniffiLibrary.INSTANCE.ffi_yttrium_rustbuffer_alloc(size.toLong(), status).also {
                    // A null data pointer is turned into an exception, so FfiConverterString.lower
                    // can write into the returned buffer's view directly.
                    if(it.data == null) {
                        throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
                    }
                }
            }
        }
    }

    class RustBufferByValue : RustBuffer(), com.sun.jna.Structure.ByValue
}
