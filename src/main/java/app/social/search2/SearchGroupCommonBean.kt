/*
 * Holds one group-search section: its SearchGroupType, a view type, an optional "view all" flag,
 * and optional group, category and user data.
 */
package app.social.search2

import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.bean.GroupCategory
import com.calnotro.lib.model.user.SocialUserInfo

/**
 * The category index defaults to 0, the first entry, and is a var so the selection can change
 * later.
 */
data class SearchGroupCommonBean(
    val groupType: SearchGroupType,
    val viewType: Int,
    val titleShowViewAll: Boolean = false,
    val groupBean: GroupItemBean? = null,
    val categoryList: List<GroupCategory>? = null,
    var currentSelectCategoryIndex: Int = 0,
    var pulseUserInfo: SocialUserInfo? = null,
)
