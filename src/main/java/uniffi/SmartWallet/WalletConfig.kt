/*
 * Wallet settings: the per-chain configs plus the account abstraction config.
 */
package uniffi.SmartWallet

data class WalletConfig(
    var chainConfigs: List<ChainConfig>,
    var accountAbstractionConfig: AccountAbstractionConfig,
) {
    companion object
}
