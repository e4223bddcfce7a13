/*
 * Holds the mutable settings of one chain; isSolanaChain checks chainType for "Solana" while
 * ignoring case, so "solana" also matches.
 */
package kit.params

data class SmartChainConfig(
    var chainName: String,
    var chainNameEnum: String,
    var chainType: String,
    var endpoint: String,
    var factoryAddress: String,
    var accountAddress: String?,
    var ownerIndex: UInt = 0u,
    var nativeTokenSymbol: String,
    var minVerificationGasLimit: Long? = null,
    var minVerificationGasLimitOfCreation: Long? = null
) {
    fun isSolanaChain(): Boolean = "Solana".equals(chainType, ignoreCase = true)
}
