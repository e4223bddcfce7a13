/*
 * Holds the avatar rewards, split into normal and rare lists, and the effect rewards, with every
 * list defaulting to empty.
 */
package com.selnenor.pulse.manager.game.egg

import androidx.annotation.Keep

@Keep
data class RewardGallery(
    val normal: List<AvatarReward> = emptyList(),
    val rare: List<AvatarReward> = emptyList(),
    var tools: List<EffectReward> = emptyList()
)
