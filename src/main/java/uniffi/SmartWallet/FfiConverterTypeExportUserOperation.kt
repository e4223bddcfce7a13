/*
 * Passes an ExportUserOperation across the native boundary as a pointer. lift wraps the pointer,
 * and lower takes it from uniffiClonePointer. Inside buffers, the address travels as an eight-byte
 * long.
 */
package uniffi.SmartWallet

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeExportUserOperation: FfiConverter<ExportUserOperation, Pointer> {
    override fun lift(value: Pointer): ExportUserOperation {
        return ExportUserOperation(value)
    }

    override fun read(buf: ByteBuffer): ExportUserOperation {
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: ExportUserOperation) = 8UL

    override fun lower(value: ExportUserOperation): Pointer {
        return value.uniffiClonePointer()
    }

    override fun write(value: ExportUserOperation, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
