/*
 * Passes a ULong as the same 64 bits in a Long. Values above Long.MAX_VALUE lower to negatives and
 * lift back intact, taking 8 bytes.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterULong : FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong = value.toULong()

    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())

    override fun lower(value: ULong): Long = value.toLong()

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
