package app.social.search2

import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.bean.GroupListBean

/**
 * Each instance gets its own fresh mutable map, exposed as read-only Map.
 */
data class SearchGroupRecommend(
    var categoryList: List<SearchCategoryBean>? = null,
    val recommendGroupMap: Map<String, List<GroupItemBean>> = mutableMapOf(),
    var kolList: GroupListBean? = null,
    var chatList: List<GroupItemBean>? = null
)
