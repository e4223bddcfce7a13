package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/**
 * Market data of a coin as the symbol page shows it. The numbers come as decimal strings.
 */
@Keep
data class SymbolInfoBean(
    val coinId: String = "",
    val name: String? = null,
    val image: String? = null,
    val currentPrice: String? = null,
    val priceChangePercentage24h: String? = null,
    val volume24h: String? = null,
    val marketCap: String? = null,
    val descriptionText: String? = null,
    val homePage: String? = null,
)
