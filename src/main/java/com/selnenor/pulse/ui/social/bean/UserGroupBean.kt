package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** A group the user has joined, from pulse-social/user/group. */
@Keep
class UserGroupBean(
    @JvmField var groupId: Int = 0,
    @JvmField var groupName: String? = "",
    @JvmField var profileUrl: String? = "",
    @JvmField var channelUrl: String? = "",
)
