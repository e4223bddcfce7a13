package listener

import android.view.View
import com.selnenor.pulse.ui.social.group.bean.MemberLeaderBoardBean

/** A long press on one member of the group leaderboard; [view] is the pressed row. */
interface LeaderboardListener {
    fun onItemLongClick(position: Int, view: View, userBean: MemberLeaderBoardBean.LeaderUserBean)
}
