/*
 * These are the sealed exceptions the wallet library reports, one class per error kind, each built
 * from a message alone.
 */
package uniffi.SmartWallet

/**
 * The errors the wallet library declares; each carries its message.
 */
sealed class WalletException(message: String) : kotlin.Exception(message) {
    class ChainNotSupported(message: String) : WalletException(message)

    class InvalidParameters(message: String) : WalletException(message)

    class EstimationFailed(message: String) : WalletException(message)

    class Panic(message: String) : WalletException(message)

    class Other(message: String) : WalletException(message)

    class Network(message: String) : WalletException(message)

    /**
     * As the companion, the class name WalletException itself can be passed wherever an error
     * handler is expected.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<WalletException> {
        override fun lift(error_buf: RustBuffer.ByValue): WalletException = FfiConverterTypeWalletException.lift(error_buf)
    }
}
