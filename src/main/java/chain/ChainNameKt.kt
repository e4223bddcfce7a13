package chain

import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

/**
 * Null when the wallet manager has no chain key for this chainName.
 */
fun GroupInfo2.chainNameOf(): String? = PulseWalletManager.getChainKeyByName(chainName)
