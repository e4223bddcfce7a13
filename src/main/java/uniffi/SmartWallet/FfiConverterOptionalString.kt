/*
 * Adds a one-byte presence tag in front of FfiConverterString, so a nullable string can cross
 * inside a RustBuffer.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

/** A leading byte 0 for null, 1 followed by the string otherwise. */
public object FfiConverterOptionalString : FfiConverterRustBuffer<kotlin.String?> {
    override fun read(buf: ByteBuffer): kotlin.String? {
        // Any tag other than 0 is read as a present string.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    /**
     * null takes 1 byte. A present string takes 1 byte plus whatever FfiConverterString reserves
     * for it.
     */
    override fun allocationSize(value: kotlin.String?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterString.allocationSize(value)

    override fun write(value: kotlin.String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
