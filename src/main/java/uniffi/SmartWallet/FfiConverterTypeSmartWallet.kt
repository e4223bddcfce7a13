/*
 * Passes a SmartWallet across the boundary as a raw native pointer rather than as serialized
 * fields. lift wraps a pointer, lower hands out a cloned pointer, and read and write move it as an
 * 8-byte long.
 */
package uniffi.SmartWallet

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeSmartWallet: FfiConverter<SmartWallet, Pointer> {
    override fun lift(value: Pointer): SmartWallet {
        return SmartWallet(value)
    }

    override fun read(buf: ByteBuffer): SmartWallet {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun lower(value: SmartWallet): Pointer {
        return value.uniffiClonePointer()
    }

    override fun allocationSize(value: SmartWallet) = 8UL

    override fun write(value: SmartWallet, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
