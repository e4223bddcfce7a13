package com.selnenor.pulse.ui.social.group.bean

import androidx.annotation.Keep

/** A page of a group's points leaderboard; an empty nextToken means the last page. */
@Keep
class MemberLeaderBoardBean(
    var rows: MutableList<LeaderUserBean>? = null,
    var nextToken: String? = null,
) {
    /** One member on the board; position and isRank are set on the device. */
    @Keep
    class LeaderUserBean(
        var userId: Int = 0,
        var nickName: String? = "",
        var profileUrl: String? = "",
        var totalPoints: Long = 0L,
        var position: Int = 0,
        var isRank: Boolean = false,
    )
}
