/*
 * Passes a UInt as the same 32 bits in an Int: 4294967295u lowers to -1 and lifts back unchanged,
 * taking 4 bytes.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterUInt : FfiConverter<UInt, Int> {
    override fun lift(value: Int): UInt = value.toUInt()

    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())

    override fun lower(value: UInt): Int = value.toInt()

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
