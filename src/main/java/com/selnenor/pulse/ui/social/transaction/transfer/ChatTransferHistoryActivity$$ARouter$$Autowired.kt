/*
 * Fills the activity's intentBean from its launching intent: inject casts the target to
 * ChatTransferHistoryActivity and reads the TransferResultBean parcelable extra stored under the
 * key named in the field's Autowired annotation.
 */
package com.selnenor.pulse.ui.social.transaction.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean

class `ChatTransferHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed in.
        val substitute = `object` as ChatTransferHistoryActivity
        substitute.intentBean =
            substitute.intent.getParcelableExtra<TransferResultBean>("router_param_chat_transfer_history_bean")

    }
}
