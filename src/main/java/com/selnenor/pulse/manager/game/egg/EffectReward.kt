/*
 * Holds one effect reward with its remaining time and in-use flag.
 */
package com.selnenor.pulse.manager.game.egg

import androidx.annotation.Keep

@Keep
data class EffectReward(
    val effectiveName: String = "",
    val remainingTime: Long = 0L,
    val isUse: Boolean = false
)
