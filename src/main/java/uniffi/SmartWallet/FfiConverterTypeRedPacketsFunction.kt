/*
 * Encodes RedPacketsFunction, whose variants are Create (tag 1) and Claim (tag 2), as a 4-byte tag
 * followed by that variant's fields. read, allocationSize and write list the fields in the same
 * order. Reordering or adding a field in one method without the others would leave every later
 * field read from the wrong bytes.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeRedPacketsFunction: FfiConverterRustBuffer<RedPacketsFunction> {
    override fun read(buf: ByteBuffer): RedPacketsFunction {
        
            return when(buf.getInt()) {
            // Create takes packetId, token, totalAmount, totalPackets and mode in sequence, with
            // totalAmount carried as a String rather than a number.
            1 -> RedPacketsFunction.Create(
                FfiConverterByteArray.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterUInt.read(buf),
                FfiConverterTypeClaimMode.read(buf),
                )
            2 -> RedPacketsFunction.Claim(
                FfiConverterByteArray.read(buf),
                FfiConverterByteArray.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: RedPacketsFunction): ULong {
        // Each branch adds 4 bytes for the tag to the sizes of the fields that write emits for
        // that variant, so the caller can size the buffer before write runs.
        return when(value) {
            is RedPacketsFunction.Create -> (
                // Size of the Int value (4 bytes)
                4UL
                + FfiConverterByteArray.allocationSize(value.packetId)
                + FfiConverterString.allocationSize(value.token)
                + FfiConverterString.allocationSize(value.totalAmount)
                + FfiConverterUInt.allocationSize(value.totalPackets)
                + FfiConverterTypeClaimMode.allocationSize(value.mode)
            )
            is RedPacketsFunction.Claim -> (
                // Size of the Int value (4 bytes)
                4UL
                + FfiConverterByteArray.allocationSize(value.packetId)
                + FfiConverterByteArray.allocationSize(value.signature)
            )
        }
    }

    override fun write(value: RedPacketsFunction, buf: ByteBuffer) {
        when(value) {
            is RedPacketsFunction.Create -> {
                buf.putInt(1)
                FfiConverterByteArray.write(value.packetId, buf)
                FfiConverterString.write(value.token, buf)
                FfiConverterString.write(value.totalAmount, buf)
                FfiConverterUInt.write(value.totalPackets, buf)
                FfiConverterTypeClaimMode.write(value.mode, buf)
                Unit
            }
            is RedPacketsFunction.Claim -> {
                // Claim's tag must stay 2 to match the read branch; swapping the tags would decode
                // a Claim as a Create.
                buf.putInt(2)
                FfiConverterByteArray.write(value.packetId, buf)
                FfiConverterByteArray.write(value.signature, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
