package share2

import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo

/** Where a share goes: a user (ShareTargetUserData) or another group (GroupShareTarget). */
interface ShareTarget

data class GroupShareTarget(val groupInfo: GroupInfo) : ShareTarget
