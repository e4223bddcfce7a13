/*
 * Writes an Owner as its ownerType enum followed directly by ownerBytes, with no tag or length of
 * its own. read must take the fields in this same order because the buffer is consumed by
 * position.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeOwner: FfiConverterRustBuffer<Owner> {
    override fun read(buf: ByteBuffer): Owner {
        return Owner(
            FfiConverterTypeOwnerType.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    override fun allocationSize(value: Owner): ULong = (
            FfiConverterTypeOwnerType.allocationSize(value.`ownerType`)
                + FfiConverterByteArray.allocationSize(value.`ownerBytes`)
    )

    override fun write(value: Owner, buf: ByteBuffer) {
            FfiConverterTypeOwnerType.write(value.`ownerType`, buf)
            FfiConverterByteArray.write(value.`ownerBytes`, buf)
    }
}
