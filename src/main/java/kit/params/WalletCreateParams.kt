/*
 * Groups a list of chain configurations with one management endpoint.
 */
package kit.params

data class WalletCreateParams(
    val config: List<SmartChainConfig>,
    val managementEndpoint: String
)
