/*
 * Encodes a ChainType as a four-byte int holding its ordinal plus one, so read subtracts one to
 * index back into values().
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeChainType: FfiConverterRustBuffer<ChainType> {
    override fun read(buf: ByteBuffer) = try {
        // A value of zero, or one past the last constant, reaches the catch.
        ChainType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ChainType) = 4UL

    override fun write(value: ChainType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
