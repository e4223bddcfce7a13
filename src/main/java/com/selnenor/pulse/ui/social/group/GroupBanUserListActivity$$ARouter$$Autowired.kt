/*
 * Fills GroupBanUserListActivity's groupId from its launch intent when ARouter injects it.
 */
package com.selnenor.pulse.ui.social.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupBanUserListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a GroupBanUserListActivity, because any other object makes this cast
        // throw.
        val substitute = target as GroupBanUserListActivity
        // Keeps the current value when the extras or the key are absent.
        substitute.groupId = substitute.intent.extras?.getString("router_param_group_profile_info_id", substitute.groupId) ?: substitute.groupId
    }
}
