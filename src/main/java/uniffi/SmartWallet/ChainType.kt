/*
 * Lists the two chain kinds that ChainConfig.chainType can take: EVM and Solana.
 */
package uniffi.SmartWallet

enum class ChainType {
    EVM,
    SOLANA;

    companion object
}
