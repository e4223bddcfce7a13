/*
 * Holds one avatar reward; defaults allow building it with no arguments.
 */
package com.selnenor.pulse.manager.game.egg

import androidx.annotation.Keep

@Keep
data class AvatarReward(
    val link: String = "",
    val type: String = "",
    val num: Int = 0
)
