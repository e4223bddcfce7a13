/*
 * Holds a token price as a nullable string, its 24-hour change, currency pair, token address and
 * decimals.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class PriceBean (
    val price: String? = "",
    val change24h: Double = 0.0,
    val digitalCurrency: String = "",
    val vsCurrency: String = "",
    val tokenAddress: String = "",
    val decimals: Int = 0
)
