/*
 * Fills userInfo on SharePersonalQrCodePicGenerateActivity from the intent's Parcelable extra
 * "router_param_profile_info_bean" when ARouter injects the activity. The cast throws if it is
 * handed any other object, and a missing extra leaves userInfo null.
 */
package com.selnenor.pulse.ui.social.personal

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnotro.lib.model.user.SocialUserInfo

class `SharePersonalQrCodePicGenerateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target = `object` as SharePersonalQrCodePicGenerateActivity
        target.userInfo = target.getIntent().getParcelableExtra<SocialUserInfo>("router_param_profile_info_bean")
    }
}
