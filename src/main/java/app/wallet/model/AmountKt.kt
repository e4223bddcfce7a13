/*
 * Extension helpers for wallet beans that turn an amount into a number and a balance's chain into
 * its display name.
 */
package app.wallet.model

import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.VsAmount
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import java.math.BigDecimal
import numeric.parseDecimal

/**
 * A null receiver or a null amount yields BigDecimal.ZERO instead of throwing.
 */
fun VsAmount?.amountToDecimal(): BigDecimal {
    return this?.amount?.parseDecimal() ?: BigDecimal.ZERO
}

fun BalanceItem.getBalanceChainName(): String {
    return PulseWalletManager.getChainDisplayName(chainName)
}
