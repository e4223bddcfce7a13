/*
 * Sets RedPacketReceiveInfoActivity's redPacketId from the "router_param_red_packet_id" long extra
 * whenever ARouter.inject runs on it.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RedPacketReceiveInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as RedPacketReceiveInfoActivity
        // When the extra is absent, the field's current value is kept, -1L unless set earlier.
        substitute.redPacketId = substitute.intent.getLongExtra("router_param_red_packet_id", substitute.redPacketId!!)
    }
}
