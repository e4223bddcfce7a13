/*
 * Gathers recommended group data: categories, lists of groups keyed by a string, a KOL list and
 * chat users.
 */
package app.social.search2

import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.bean.GroupListBean
import com.selnenor.pulse.ui.social.group.bean.GroupCategory
import com.calnotro.lib.model.user.SocialUserInfo

/**
 * recommendGroupMap is typed read-only but defaults to a new mutable map for each instance; the
 * other fields are var and start null.
 */
data class SearchGroupRecommend(
    var categoryList: List<GroupCategory>? = null,
    val recommendGroupMap: Map<String, List<GroupItemBean>> = mutableMapOf(),
    var kolList: GroupListBean? = null,
    var chatList: List<SocialUserInfo>? = null
)
