/*
 * Holds a nullable game id, chain and token address.
 */
package com.selnenor.pulse.ui.wallet.valreria.bean

import androidx.annotation.Keep

@Keep
data class JackpotUrlBean(
    val gameId: Long?,
    val chain: String?,
    val tokenAddress: String?
)
