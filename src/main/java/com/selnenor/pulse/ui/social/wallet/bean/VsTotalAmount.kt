/*
 * Holds a numeric total in one currency together with its price change amount and percent.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class VsTotalAmount(
    val currency: String = "",
    val amount: Double = 0.0,
    val priceChangeAmount: Double = 0.0,
    val priceChangePercent: Double = 0.0
)
