/*
 * Encodes a ClaimMode as a four-byte int equal to its ordinal plus one, so the first constant goes
 * over the wire as 1.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeClaimMode: FfiConverterRustBuffer<ClaimMode> {
    override fun read(buf: ByteBuffer) = try {
        // Any int outside one through the constant count fails here.
        ClaimMode.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ClaimMode) = 4UL

    override fun write(value: ClaimMode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
