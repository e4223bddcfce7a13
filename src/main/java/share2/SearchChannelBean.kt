/*
 * Carries search input as optional group info, keyword and user info, all with defaults so any
 * subset can be passed.
 */
package share2

import com.selnenor.pulse.ui.social.bean.SearchUserInfo
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo

data class SearchChannelBean (
    val groupInfo: GroupInfo? = null,
    val keyWord: String = "",
    val pulseUserInfo: SearchUserInfo? = null
)
