package group.items

import app.ext.takeFirst
import app.social.search2.SearchGroupCommonBean
import app.social.search2.SearchGroupType
import com.calnotro.lib.model.user.SocialUserInfo
import com.selnenor.pulse.ui.social.bean.GroupItemBean

/**
 * Builds the rows of one section of the group search list: a title row (viewType 1) followed by
 * group rows (3) or chat-user rows (4). An empty or null section gives no rows, not even a title.
 * In search results a section shows its first rows only and its title offers "view all", which
 * switches to that type's tab.
 */
object GroupItemFactory {

    private const val SEARCH_PREVIEW_COUNT = 3

    fun buildGroupItems(type: SearchGroupType, groups: List<GroupItemBean>?, isSearch: Boolean = false): List<SearchGroupCommonBean> {
        if (groups.isNullOrEmpty()) return emptyList()
        val shown = if (isSearch) groups.takeFirst(SEARCH_PREVIEW_COUNT) else groups
        return listOf(title(type, isSearch)) + shown.map { SearchGroupCommonBean(type, 3, groupBean = it) }
    }

    fun buildMemberItems(type: SearchGroupType, users: List<SocialUserInfo>?, isSearch: Boolean = false): List<SearchGroupCommonBean> {
        if (users.isNullOrEmpty()) return emptyList()
        val shown = if (isSearch) users.takeFirst(SEARCH_PREVIEW_COUNT) else users
        return listOf(title(type, isSearch)) + shown.map { SearchGroupCommonBean(type, 4, pulseUserInfo = it) }
    }

    private fun title(type: SearchGroupType, showViewAll: Boolean) =
        SearchGroupCommonBean(type, 1, titleShowViewAll = showViewAll)
}
