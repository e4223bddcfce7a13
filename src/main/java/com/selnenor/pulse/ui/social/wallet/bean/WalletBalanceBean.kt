/*
 * Groups total amounts and balance items with a mutable nextToken; lists default to empty.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class WalletBalanceBean(
    val vsTotalAmounts: List<VsTotalAmount> = listOf(),
    val balanceItemList: List<BalanceItem> = listOf(),
    var nextToken: String = "",
)
