/*
 * Serializes the native wallet error. An int tag picks one of six WalletException subclasses, and
 * the message travels after it as a string. read and write must use the same tag for each
 * subclass.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

/** A 4-byte variant number (from 1, in declaration order) followed by the message. */
public object FfiConverterTypeWalletException : FfiConverterRustBuffer<WalletException> {
    override fun read(buf: ByteBuffer): WalletException {
        val variant = buf.getInt()
        val message = FfiConverterString.read(buf)
        // A tag outside 1 to 6 throws, because the buffer then matches none of the known variants.
        return when (variant) {
            1 -> WalletException.ChainNotSupported(message)
            2 -> WalletException.InvalidParameters(message)
            3 -> WalletException.EstimationFailed(message)
            4 -> WalletException.Panic(message)
            5 -> WalletException.Other(message)
            6 -> WalletException.Network(message)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * A null message is written as an empty string, so the size is computed for "" as well.
     */
    override fun allocationSize(value: WalletException): ULong = 4UL + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: WalletException, buf: ByteBuffer) {
        // This when has no else branch, so a new WalletException subclass will not compile until
        // it is given a tag here and a matching branch in read.
        buf.putInt(
            when (value) {
                is WalletException.ChainNotSupported -> 1
                is WalletException.InvalidParameters -> 2
                is WalletException.EstimationFailed -> 3
                is WalletException.Panic -> 4
                is WalletException.Other -> 5
                is WalletException.Network -> 6
            }
        )
        FfiConverterString.write(value.message ?: "", buf)
    }
}
