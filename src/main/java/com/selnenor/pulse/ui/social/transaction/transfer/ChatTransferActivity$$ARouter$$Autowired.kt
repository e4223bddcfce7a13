package com.selnenor.pulse.ui.social.transaction.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnotro.lib.model.user.TransferUserBean

class `ChatTransferActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatTransferActivity
        // Null when the extra is absent; the page then does not initialize.
        substitute.intentTransferUser = substitute.intent.getParcelableExtra<TransferUserBean>("router_param_transfer_user_bean")
        // Keeps the current value when the extras or the key are absent.
        substitute.groupId = substitute.intent.extras?.getString("router_param_group_id", substitute.groupId) ?: substitute.groupId
    }
}
