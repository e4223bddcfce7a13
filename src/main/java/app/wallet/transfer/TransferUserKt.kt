/*
 * Picks a user's wallet address from their list: the first entry on an EVM chain config, else the
 * first entry, else null for a null or empty list.
 */
package app.wallet.transfer

import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.lib.model.user.TransferUserBean

fun TransferUserBean.getEvmAddress(): String? {
    return walletAddressList?.firstOrNull { item ->
        val chainName = item.chainName ?: ""
        val cfg = PulseWalletManager.getChainConfigByName(chainName)
        cfg  != null && cfg.isEVMChain()
    }?.address
}

fun TransferUserBean.getFirstAddress(): String? {
    return walletAddressList?.firstOrNull()?.address
}

/**
 * 获取优先的钱包地址：EVM优先，没有EVM则返回第一个
 */
fun TransferUserBean.getPreferredAddress(): String? {
    return getEvmAddress() ?: getFirstAddress()
}
