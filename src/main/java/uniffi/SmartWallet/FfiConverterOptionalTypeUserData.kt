/*
 * Adds a one-byte presence tag in front of FfiConverterTypeUserData, so a nullable UserData record
 * can cross inside a RustBuffer.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

/** A leading byte 0 for null, 1 followed by the record otherwise. */
public object FfiConverterOptionalTypeUserData : FfiConverterRustBuffer<UserData?> {
    override fun read(buf: ByteBuffer): UserData? {
        // Any tag other than 0 is read as a present record.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUserData.read(buf)
    }

    /**
     * null takes 1 byte. A present record takes 1 byte plus its own size from
     * FfiConverterTypeUserData.
     */
    override fun allocationSize(value: UserData?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterTypeUserData.allocationSize(value)

    override fun write(value: UserData?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeUserData.write(value, buf)
        }
    }
}
