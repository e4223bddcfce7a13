/*
 * Encodes UserOperationType as a 4-byte int of ordinal plus one, which always takes 4 bytes. read
 * throws on a tag that falls outside the constants, such as 0.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeUserOperationType: FfiConverterRustBuffer<UserOperationType> {
    override fun read(buf: ByteBuffer) = try {
        UserOperationType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: UserOperationType) = 4UL

    override fun write(value: UserOperationType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
