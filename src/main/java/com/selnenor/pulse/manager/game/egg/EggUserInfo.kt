/*
 * Snapshot of a user's daily egg state, claims, earned pulse, unclaimed eggs, active tool and
 * completed tasks.
 */
package com.selnenor.pulse.manager.game.egg

import androidx.annotation.Keep

/**
 * Five fields have no default, so callers must pass them.
 */
@Keep
data class EggUserInfo(
    val claimedNum: Int,
    val maxDailyClaimNum: Int = 16,
    val dailyEarnedPulse: Int,
    val existUnclaimedFreeEgg: Boolean,
    val rareUnclaimedEggNum: Int,
    val rareUnclaimedIds: List<String> = emptyList(),
    val effectiveTool: String = "",
    val effectiveToolExpireTime: Long,
    val completedTaskIds: List<String> = emptyList()
)
