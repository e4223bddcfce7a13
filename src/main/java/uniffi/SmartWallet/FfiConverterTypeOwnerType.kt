/*
 * Encodes OwnerType as a 4-byte int equal to ordinal plus one, and read subtracts one, so a tag of
 * 0 or one past the last constant throws.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeOwnerType: FfiConverterRustBuffer<OwnerType> {
    override fun read(buf: ByteBuffer) = try {
        OwnerType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: OwnerType) = 4UL

    override fun write(value: OwnerType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
