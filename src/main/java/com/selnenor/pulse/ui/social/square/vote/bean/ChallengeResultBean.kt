/*
 * Result of a challenge on one post: its count and success flag.
 */
package com.selnenor.pulse.ui.social.square.vote.bean

import androidx.annotation.Keep

@Keep
data class ChallengeResultBean(
    val postId: Long,
    val challengeCount: Int,
    val success: Boolean
)
