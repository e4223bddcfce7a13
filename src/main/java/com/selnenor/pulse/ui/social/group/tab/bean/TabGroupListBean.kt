/*
 * Holds the joined and recommended group lists plus chat credentials; both lists are nullable and
 * have no defaults.
 */
package com.selnenor.pulse.ui.social.group.tab.bean

import androidx.annotation.Keep

@Keep
data class TabGroupListBean(
    var chatAPPInfo: ChatAPPInfo?=null,
    var joinedGroupList: List<GroupInfo>?,
    var recommendGroupList: List<GroupInfo>?,
)
