/*
 * Encodes SoulPassFunction as a 4-byte int of ordinal plus one, so reordering the constants
 * changes the encoded values. read subtracts one and throws on an out-of-range tag.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeSoulPassFunction: FfiConverterRustBuffer<SoulPassFunction> {
    override fun read(buf: ByteBuffer) = try {
        SoulPassFunction.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SoulPassFunction) = 4UL

    override fun write(value: SoulPassFunction, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
