/*
 * Moves byte arrays inside a RustBuffer as an int length prefix followed by the raw bytes.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

/**
 * Bytes go as a 4-byte length followed by the bytes.
 */
public object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        // The length prefix decides how many bytes are copied out next.
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr
    }

    /**
     * A 3-byte array takes 4 + 3 = 7 bytes.
     */
    override fun allocationSize(value: ByteArray): ULong = 4UL + value.size.toULong()

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}
