package uniffi.yttrium

import com.sun.jna.Structure

internal open class UniffiRustCallStatus : Structure() {
    /**
     * Starts as an empty buffer, so the field is never null when passed to native code.
     */
    @JvmField var errorBuf: RustBuffer.RustBufferByValue = RustBuffer.RustBufferByValue()

    companion object
}
