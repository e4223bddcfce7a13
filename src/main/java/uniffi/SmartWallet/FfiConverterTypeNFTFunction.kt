/*
 * Encodes NftFunction as a 4-byte variant tag followed by that variant's fields. read,
 * allocationSize and write keep the same order, so a written value reads back identically.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeNFTFunction: FfiConverterRustBuffer<NftFunction> {
    override fun read(buf: ByteBuffer): NftFunction {
        
            // Only tag 1 decodes, as Mint, and its single String field is read straight after the
            // tag; every other tag throws.
            return when(buf.getInt()) {
            1 -> NftFunction.Mint(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: NftFunction): ULong {
        return when(value) {
            is NftFunction.Mint -> (
                // Size of the Int value (4 bytes)
                4UL
                + FfiConverterString.allocationSize(value.tokenId)
            )
        }
    }

    override fun write(value: NftFunction, buf: ByteBuffer) {
        when(value) {
            is NftFunction.Mint -> {
                buf.putInt(1)
                FfiConverterString.write(value.tokenId, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
