/*
 * Lets other modules read the current user's id and token through the shared UserService
 * interface, found by its router path.
 */
package com.selnenor.pulse.manager.user

import android.content.Context
import app.info.AppInfoManager
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnotro.common.provide.UserService

@Route(path = "/pulse/service/user")
class PulseUserService : UserService {
    override fun init(context: Context) {
    }

    /**
     * Read from UserManager on each access and converted with toLong, so nothing is cached here.
     */
    override val userId: Long
        get() = UserManager.getUserId().toLong()

    override val authToken: String?
        get() = UserManager.userToken

    override fun getNickname(): String {
      return AppInfoManager.getInstance().udid
    }
}
