/*
 * Carries one egg claim outcome: status, pulse count and avatar details.
 */
package com.selnenor.pulse.manager.game.egg

import androidx.annotation.Keep

@Keep
data class EggClaimResult(
    val status: String = "",
    val pulseNum: Int = 0,
    val avatar: String = "",
    val avatarType: String = ""
)
