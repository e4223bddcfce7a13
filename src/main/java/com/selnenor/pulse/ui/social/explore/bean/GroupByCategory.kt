/*
 * Holds one category's data: optional chat-app info plus joined and recommended group lists, each
 * null when absent.
 */
package com.selnenor.pulse.ui.social.explore.bean

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo

@Keep
data class GroupByCategory(
    val chatAppInfo: ChatAPPInfo? = null,
    val joinedGroupList: List<GroupItemBean>? = null,
    val recommendGroupList: List<GroupItemBean>? = null,
)
