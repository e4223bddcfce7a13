/*
 * Converts the JackpotFunction sealed type to and from a byte buffer. read checks a leading 4-byte
 * tag and then reads the fields. allocationSize adds that tag to each field's size, and write
 * emits the tag followed by the fields. Field order must match in all three methods, because read
 * takes poolId and then offchainBetSignature purely by position.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeJackpotFunction: FfiConverterRustBuffer<JackpotFunction> {
    override fun read(buf: ByteBuffer): JackpotFunction {
        
            // Tag 1 is the only value this accepts; any other tag, including 0, throws instead of
            // falling back to a variant.
            return when(buf.getInt()) {
            1 -> JackpotFunction.BetOnchain(
                FfiConverterByteArray.read(buf),
                FfiConverterByteArray.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: JackpotFunction): ULong {
        return when(value) {
            is JackpotFunction.BetOnchain -> (
                // Size of the Int value (4 bytes)
                4UL
                + FfiConverterByteArray.allocationSize(value.poolId)
                + FfiConverterByteArray.allocationSize(value.offchainBetSignature)
            )
        }
    }

    override fun write(value: JackpotFunction, buf: ByteBuffer) {
        when(value) {
            is JackpotFunction.BetOnchain -> {
                buf.putInt(1)
                FfiConverterByteArray.write(value.poolId, buf)
                FfiConverterByteArray.write(value.offchainBetSignature, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
