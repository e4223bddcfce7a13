/*
 * Moves a list of ChainConfig records as an int count, then each record through
 * FfiConverterTypeChainConfig in list order.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

/** A 4-byte count followed by the records. */
public object FfiConverterSequenceTypeChainConfig : FfiConverterRustBuffer<List<ChainConfig>> {
    override fun read(buf: ByteBuffer): List<ChainConfig> {
        // The count read first decides how many records follow; a count of 0 gives an empty list.
        val len = buf.getInt()
        return List(len) { FfiConverterTypeChainConfig.read(buf) }
    }

    /**
     * The size is 4 plus each record's size, so an empty list takes 4 bytes.
     */
    override fun allocationSize(value: List<ChainConfig>): ULong =
        4UL + value.map { FfiConverterTypeChainConfig.allocationSize(it) }.fold(0UL) { a, b -> a + b }

    override fun write(value: List<ChainConfig>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeChainConfig.write(it, buf) }
    }
}
