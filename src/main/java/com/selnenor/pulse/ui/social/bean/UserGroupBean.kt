package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/**
 * A group the current user has joined, with the user's standing in it.
 */
@Keep
data class UserGroupBean(
    @JvmField var groupId: Int = 0,
    @JvmField var groupName: String? = "",
    @JvmField var profileUrl: String? = "",
    @JvmField var channelUrl: String? = "",
    var isManagerUser: Boolean = false,
    var isModerator: Boolean = false,
    var isUserBanned: Boolean = false,
)
