/*
 * Bundles a chain name, endpoint and configs, two credentials, and a token address, recipient and
 * amount kept as a String.
 */
package kit.params

import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean

data class WalletOpParams(
    val chainName: String,
    val managementEndpoint: String,
    val config: List<SmartChainConfig>,
    val current: AuthCredentialBean,
    val origin: AuthCredentialBean,
    val tokenAddress: String,
    val recipient: String,
    val amount: String
)
