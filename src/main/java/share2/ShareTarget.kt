package share2

import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo

<<<<<<< HEAD
/** Where a share goes: a user (ShareTargetUserData) or another group (GroupShareTarget). */
interface ShareTarget

=======
/**
 * Where a share or forward goes: another group chat ([GroupShareTarget]) or a user, as a DM
 * ([ShareTargetUserData]).
 */
interface ShareTarget

/** Forward to the group chat [groupInfo]. */
>>>>>>> part-onew-lz
data class GroupShareTarget(val groupInfo: GroupInfo) : ShareTarget
