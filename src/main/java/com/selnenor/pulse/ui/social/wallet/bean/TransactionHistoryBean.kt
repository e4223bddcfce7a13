/*
 * Holds one page of TransferResultBean rows with a total and next token; rows may be null.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class TransactionHistoryBean(
    var total: Int = 0,
    var nextToken: String? = null,
    var rows: List<TransferResultBean>? = null
)
