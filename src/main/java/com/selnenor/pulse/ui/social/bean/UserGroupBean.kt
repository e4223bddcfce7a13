package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** A group the user has joined, from pulse-social/user/group. */
@Keep
class UserGroupBean(
    @JvmField var groupId: Int = 0,
    @JvmField var groupName: String? = "",
    @JvmField var profileUrl: String? = "",
    @JvmField var channelUrl: String? = "",
    /** The user's standing in this group. */
    var isManagerUser: Boolean = false,
    var isModerator: Boolean = false,
    var isUserBanned: Boolean = false,
    /** The group itself has been disabled. */
    var isGroupBanned: Boolean = false,
)
