/*
 * Copies both route extras into a RedPacketHistoryDetailActivity when its onInitData calls ARouter
 * inject.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean

class `RedPacketHistoryDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up again on each inject, although the fields below are read straight from the
        // intent.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as RedPacketHistoryDetailActivity


        // Null when the intent carries no bean under this key.
        substitute.transferResultBean =
            substitute.intent.getParcelableExtra<TransferResultBean>("router_param_red_packet_history_detail_bean")
        // When the extra is absent, the field keeps its current value, or false if that value was
        // null.
        substitute.fromRefunded = substitute.intent.getBooleanExtra(
            "router_param_red_packet_history_detail_from_refunded",
            substitute.fromRefunded ?: false
        )
    }
}
