/*
 * Bundles a signature, numeric game ID, pool ID, user address and pool contract string.
 */
package com.selnenor.pulse.ui.wallet.project.jackpot.bean

import androidx.annotation.Keep

@Keep
data class JackPotVoucherBean(
    val signature: String,
    val gameId: Long,
    val poolId: String,
    val userAddress: String,
    val poolContract: String,
)
