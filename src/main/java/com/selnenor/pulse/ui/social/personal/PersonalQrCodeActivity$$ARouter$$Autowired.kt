/*
 * Fills PersonalQrCodeActivity.userInfo from the launching intent's parcelable extra stored under
 * "router_param_profile_info_bean"; ARouter.inject on the activity runs it.
 */
package com.selnenor.pulse.ui.social.personal

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PersonalQrCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any object other than a
        // PersonalQrCodeActivity.
        val substitute: PersonalQrCodeActivity = target as PersonalQrCodeActivity
        substitute.userInfo =
            substitute.intent.getParcelableExtra("router_param_profile_info_bean")
    }
}
