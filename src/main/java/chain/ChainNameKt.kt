/*
 * Looks up the wallet chain key for this group's chain name.
 */
package chain

import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

val GroupInfo2.chainNameOf: String?
    get() = PulseWalletManager.getChainKeyByName(chainName)
