/*
 * Holds a participation ID with its status string, kept by @Keep.
 */
package com.selnenor.pulse.ui.wallet.project.jackpot.bean

import androidx.annotation.Keep

@Keep
data class JackPotStatusBean(
    val participationId: String,
    val status: String,
)
