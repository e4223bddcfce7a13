/*
 * Fills FollowListActivity's initialPage and userInfo from its launch intent extras when ARouter
 * injects it. It must run before those fields are read.
 */
package com.selnenor.pulse.ui.social.personal.follow.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnotro.lib.model.user.SocialUserInfo

// ARouter finds this injector by its class name.
class `FollowListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than FollowListActivity throws a ClassCastException here.
        val activity = target as FollowListActivity
        // The field's current value serves as the default page when the extra is absent.
        activity.initialPage = activity.intent.getIntExtra("router_param_page_list_from", activity.initialPage!!)
        // userInfo is overwritten with the extra, or with null when the extra is missing.
        val socialUserInfo = activity.intent.getParcelableExtra<SocialUserInfo>("router_param_profile_info_bean")
        activity.userInfo = socialUserInfo
    }
}
