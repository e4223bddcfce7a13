/*
 * Holds a participation ID, game ID and status; @Keep preserves the field names.
 */
package com.selnenor.pulse.ui.wallet.project.jackpot.bean

import androidx.annotation.Keep

@Keep
data class JackPotRecordBean(
    val participationId: String,
    val gameId: String,
    val status: String,
)
