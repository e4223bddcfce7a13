/*
 * Holds an NFT balance page: nullable total, item rows and a mutable nextToken.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class WalletNftBalanceBean(
    var total: Int? = 0,
    val rows: List<BalanceItem> = listOf(),
    var nextToken: String = "",
)
