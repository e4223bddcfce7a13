/*
 * Copies the ConditionBean in the Parcelable extra router_param_red_packet_advanced_bean into the
 * activity's condition field when ARouter injects the target, which is cast to
 * RedPacketAdvancedActivity; a missing extra leaves condition null.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ConditionBean

open class `RedPacketAdvancedActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RedPacketAdvancedActivity
        substitute.condition =
            substitute.intent.getParcelableExtra<ConditionBean>("router_param_red_packet_advanced_bean")
    }
}
