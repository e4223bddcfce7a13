/*
 * Sets the userInfo of an OtherUserTagAiCollectionListActivity from the SocialUserInfo parcelable
 * in its launching intent when the router injects it. The target must be that activity, or the
 * cast throws.
 */
package com.selnenor.pulse.ui.social.tag.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnotro.lib.model.user.SocialUserInfo

class `OtherUserTagAiCollectionListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OtherUserTagAiCollectionListActivity
        // Null when the extra is absent.
        substitute.userInfo = substitute.intent.getParcelableExtra<SocialUserInfo>("router_param_profile_info_bean")
    }
}
