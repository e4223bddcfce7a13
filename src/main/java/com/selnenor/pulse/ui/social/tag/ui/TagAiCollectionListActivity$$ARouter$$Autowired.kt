/*
 * Sets the pageIndex and userInfo of a TagAiCollectionListActivity from its launching intent when
 * the router injects it. pageIndex keeps its value when its extra is missing. userInfo is always
 * overwritten, so a value set before injection becomes null when no profile extra was passed.
 */
package com.selnenor.pulse.ui.social.tag.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnotro.lib.model.user.SocialUserInfo

class `TagAiCollectionListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TagAiCollectionListActivity
        // A missing extra keeps the current pageIndex (0 by default).
        substitute.pageIndex = substitute.intent.getIntExtra("router_param_page_list_from", substitute.pageIndex ?: 0)
        // Null when the extra is absent.
        substitute.userInfo = substitute.intent.getParcelableExtra<SocialUserInfo>("router_param_profile_info_bean")
    }
}
