/*
 * Copies three launch-intent extras into GroupProfileInfoNewActivity when ARouter injects it: the
 * group id, its en id, and whether the viewer is a visitor.
 */
package com.selnenor.pulse.ui.social.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupProfileInfoNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupProfileInfoNewActivity
        // Keeps the current values when the extras or the keys are absent.
        val extras = substitute.intent.extras
        // Bundle.getString also returns the fallback when the key maps to null or to a value that
        // is not a string.
        substitute.groupId = extras?.getString("router_param_group_profile_info_bean_id", substitute.groupId) ?: substitute.groupId
        substitute.groupEnId = extras?.getString("router_param_group_profile_info_bean_en_id", substitute.groupEnId) ?: substitute.groupEnId
        substitute.isVisitor = substitute.intent.getBooleanExtra("router_param_group_profile_info_is_visitor", substitute.isVisitor)
    }
}
