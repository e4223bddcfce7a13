/*
 * Registered as an ARouter service to receive TUIChat custom messages; init does nothing, and
 * dispatchCustomMessage picks a branch by the message's businessID.
 */
package com.selnenor.pulse.ui.social.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean
import com.tencent.qcloud.tuikit.tuichat.module.CustomMessageService

@Route(path = "/pulse/service/customMSg")
class PulseCustomMessageService : CustomMessageService {

    override fun init(context: Context?) {

    }

    override fun dispatchCustomMessage(params: CustomMessageBean) {
        // A businessID that matches no branch passes through without any action or error.
        when (params.businessID) {

            "pulse_follow_status" -> {

            }
        }
    }

}
