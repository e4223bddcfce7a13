/*
 * Adds a one-byte presence tag in front of FfiConverterULong, so a nullable ULong can cross inside
 * a RustBuffer.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

/** A leading byte 0 for null, 1 followed by the value otherwise. */
public object FfiConverterOptionalULong : FfiConverterRustBuffer<kotlin.ULong?> {
    override fun read(buf: ByteBuffer): kotlin.ULong? {
        // Any tag other than 0 is read as a present value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterULong.read(buf)
    }

    /**
     * null takes 1 byte, and a present value takes 1 + 8 = 9 bytes.
     */
    override fun allocationSize(value: kotlin.ULong?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterULong.allocationSize(value)

    override fun write(value: kotlin.ULong?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterULong.write(value, buf)
        }
    }
}
