package app.base

import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo

/** Share target: a group chat. */
class GroupShareMessage(val groupInfo: GroupInfo) : AbstractBase()
