/*
 * Pairs chat credentials with a group list, and the defaults give an empty, non-null response.
 */
package com.selnenor.pulse.ui.social.group.tab.bean

import androidx.annotation.Keep

@Keep
data class ShareGroupResponse(
    var chatAPPInfo: ChatAPPInfo = ChatAPPInfo(),
    var socialContactList: List<GroupInfo> = emptyList()
)
