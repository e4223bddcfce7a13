/*
 * Extension helpers over wallet chain and coin configs, with display names looked up through
 * PulseWalletManager.
 */
package app.wallet.model

import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.bean.CoinSymbolConfig
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

/**
 * A null config counts as unsupported; otherwise the chain must be shown and must support the
 * given type.
 */
fun ChainConfig?.isTransactionSupported(type: TransactionType): Boolean {
    if (this == null) {
        return false
    }
    return this.isShow && this.isSupportTransaction(type)
}

fun CoinSymbolConfig.getDisplayChainName(): String {
    return PulseWalletManager.getChainDisplayName(chainName)
}
