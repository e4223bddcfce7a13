package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo

/**
 * The chat room of a group: the group it belongs to, its chat channel and the chat app account
 * the current user talks through.
 */
@Keep
data class ChatRoomInfo(
    val groupId: Int = 0,
    val groupName: String? = "",
    val profileUrl: String? = "",
    val memberCount: Int = 0,
    val groupCategory: String? = "",
    val channelUrl: String? = "",
    // the chat user id of the group's manager
    val managerImUserId: String? = "",
    val chatAPPInfo: ChatAPPInfo? = null,
)
