package com.selnenor.pulse.ui.social.group.bean

import androidx.annotation.Keep

/**
 * One page of a group's points leaderboard. An empty nextToken means there is no further page.
 */
@Keep
data class MemberLeaderBoardBean(
    val rows: MutableList<LeaderUserBean>? = null,
    val nextToken: String? = null,
) {
    @Keep
    data class LeaderUserBean(
        var userId: Int = 0,
        var nickName: String? = null,
        var profileUrl: String? = null,
        var totalPoints: Long = 0,
        // the rank shown, set by the list as rows arrive; below 1 shows "--"
        var position: Int = 0,
        // the current user's own row, pinned on top
        var isRank: Boolean = false,
    )
}
