/*
 * JNA structure for a native call's outcome: a status code, then an error buffer, in that order.
 */
package uniffi.yttrium

import com.sun.jna.Structure

@Structure.FieldOrder("code", "errorBuf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var errorBuf: RustBuffer.RustBufferByValue = RustBuffer.RustBufferByValue()

    companion object
}
