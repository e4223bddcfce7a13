/*
 * Pairs a signature with a numeric game ID and user address.
 */
package com.selnenor.pulse.ui.wallet.project.jackpot.bean

import androidx.annotation.Keep

@Keep
data class JackPotSignatureBean(
    val signature: String,
    val gameId: Long,
    val userAddress: String,
)
