/*
 * Registers, under a router path, a group service whose init ignores the context.
 */
package com.selnenor.pulse.ui.social.manager

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnotro.common.provide.GroupService

@Route(path = "/pulse/service/group")
class PulseSocialGroupService : GroupService {
    override fun init(context: Context) {}
}
