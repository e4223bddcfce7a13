/*
 * Fills the groupId and memberCount of a RedPacketActivity from its launching intent when the
 * router injects it. Each read falls back to the value the activity already holds, so the fields
 * act as defaults and missing extras change nothing.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RedPacketActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RedPacketActivity
        // Keeps the current values when the extras or the keys are absent.
        substitute.groupId = substitute.intent.extras?.getString("router_param_group_id", substitute.groupId) ?: substitute.groupId
        substitute.memberCount = substitute.intent.getIntExtra("router_param_group_member_count", substitute.memberCount)
    }
}
