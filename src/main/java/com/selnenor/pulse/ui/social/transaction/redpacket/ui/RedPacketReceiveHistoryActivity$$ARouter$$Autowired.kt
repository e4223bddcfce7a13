/*
 * When ARouter injects RedPacketReceiveHistoryActivity, this fills its selectedPosition from the
 * launch Intent. It uses the extra router_param_red_packet_receive_history_from, and if that extra
 * is absent it keeps the field's current value.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RedPacketReceiveHistoryActivity$$ARouter$$Autowired`: ISyringe {

            private var serializationService: SerializationService? = null

            override fun inject(`object`: Any?) {
                serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
                val activity: RedPacketReceiveHistoryActivity = `object` as RedPacketReceiveHistoryActivity
                // selectedPosition must be non-null when inject runs, because getIntExtra needs an
                // Int default and the !! throws on null.
                activity.selectedPosition = activity.getIntent().getIntExtra("router_param_red_packet_receive_history_from", activity.selectedPosition!!)

            }
        }
