package listener

import com.selnenor.pulse.ui.social.group.bean.GroupBanUserOperatorBean

/** The unban button of one row in the group's banned-user list. */
interface BlockUserListener {
    fun onUnbanClicked(position: Int, userBean: GroupBanUserOperatorBean)
}
