/*
 * Groups the data, to and value strings of a transaction request, all non-null.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class TransactionRequest(
    val data: String = "",
    val to: String = "",
    val value: String = ""
)
