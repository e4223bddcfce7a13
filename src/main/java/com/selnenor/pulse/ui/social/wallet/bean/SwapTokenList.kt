/*
 * Holds one page of BalanceItem rows with a total and paging fields; hasMore starts true until set
 * otherwise.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class SwapTokenList(
    val rows: List<BalanceItem> = emptyList(),
    var total: Double? = null,
    var nextToken: String? = "",
    var isNewData: Boolean = false,
    var hasMore: Boolean = true
)
