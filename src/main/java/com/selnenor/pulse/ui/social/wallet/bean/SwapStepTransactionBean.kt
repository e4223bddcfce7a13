/*
 * Holds one swap step's id, action, estimate and transaction request; unlike the quote, it is not
 * Parcelable.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class SwapStepTransactionBean(
    val action: SwapAction = SwapAction(),
    val id: String = "",
    val estimate: Estimate = Estimate(),
    val transactionRequest: TransactionRequest = TransactionRequest(),
)
