package groupchat

import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo

/**
 * View type 4 is a recommended group row, listed after the title row.
 */
data class GroupRecommendItemBean(val info: GroupInfo) : GroupListItem(4)
