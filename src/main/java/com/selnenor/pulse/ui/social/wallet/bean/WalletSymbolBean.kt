/*
 * Describes one token on a chain: the contract address, protocol, labels, name, symbol, decimals
 * held as a string, logo data and a spam flag, with every token field optional.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

@Keep
class WalletSymbolBean(
    val chainNameEnum: String = "",
    val chainName: String = "",
    // Token Contract address
    val tokenAddress: String? = null,
    val protocolType: String? = null,
    val addressLabel: String? = null,
    val name: String? = null,
    val symbol: String? = null,
    val decimals: String? = null,
    val logo: String? = null,
    val logoHash: String? = null,
    val thumbnail: String? = null,
    val possibleSpam: Boolean? = null
) {
    /**
     * This value is not stored; each read passes chainName to
     * PulseWalletManager.getChainDisplayName again.
     */
    val chainDisplayName: String
        get() = PulseWalletManager.getChainDisplayName(this.chainName)
}
