/*
 * Describes one token by address, icon, symbol and name, with its amount, USD amount and chain.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import androidx.annotation.Keep

@Keep
data class Token(
    val tokenAddress: String = "",
    val icon: String = "",
    val symbol: String = "",
    val name: String = "",
    val amount: Double = 0.0,
    val usdAmount: Double = 0.0,
    val chain: Chain = Chain()
)
