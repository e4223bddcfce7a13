/*
 * Null-aware equality checks for BalanceItem: either null argument gives false, a chain match
 * compares chainNameEnum, and a token match also requires equal tokenAddress.
 */
package app.wallet.ui

import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

object BalanceItemMatcher {

internal fun sameChain(item1: BalanceItem?, item2: BalanceItem?): Boolean {
    return item1 != null && item2 != null && item1.chainNameEnum == item2.chainNameEnum
}

internal fun sameChainAndToken(item1: BalanceItem?, item2: BalanceItem?): Boolean {
    return item1 != null &&
        item2 != null &&
        item1.chainNameEnum == item2.chainNameEnum &&
        item1.tokenAddress == item2.tokenAddress
}

// Call forms used by the swap screen.
internal fun isSameChain(item1: BalanceItem?, item2: BalanceItem?): Boolean = sameChain(item1, item2)
/**
 * Both is-prefixed forms delegate unchanged, so each pair of functions always agrees.
 */
internal fun isSameTokenPair(item1: BalanceItem?, item2: BalanceItem?): Boolean = sameChainAndToken(item1, item2)
}
