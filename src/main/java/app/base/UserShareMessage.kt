package app.base

import com.calnotro.lib.model.user.PulseUserInfo

/** Share target: a one-to-one chat with a user. */
class UserShareMessage(val userInfo: PulseUserInfo) : AbstractBase()
