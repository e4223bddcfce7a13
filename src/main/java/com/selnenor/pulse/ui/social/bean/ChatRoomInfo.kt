package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** A group's chat room, from pulse-social/group/im/chat/room/info: the group and the chat credentials to open it. */
@Keep
data class ChatRoomInfo(
    var groupId: Int = 0,
    var groupName: String? = "",
    var profileUrl: String? = "",
    var memberCount: Int = 0,
    var groupCategory: String? = "",
    var channelUrl: String? = "",
    var managerUserId: String? = "",
    var applicationId: String? = "",
    var imUserId: String? = "",
    var sessionToken: String? = "",
)
