/*
 * Fills C2CChatActivity's two routed fields from its launching intent. channelInfo is always
 * overwritten by the parcelable extra, which may be null. jumpPersonalFrom keeps its current value
 * when there are no extras or no such key.
 */
package com.selnenor.pulse.ui.social.c2c.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.ui.social.c2c.bean.DMChannelInfo

/**
 * Injects the route's extras into [C2CChatActivity].
 */
class `C2CChatActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service fetched here is not read again in this injector.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as C2CChatActivity
    substitute.channelInfo = substitute.intent.getParcelableExtra<DMChannelInfo>("router_param_c2c_chat_channel_info_bean_new")
    substitute.jumpPersonalFrom = substitute.intent.extras?.getString("bundle_param_jump_personal_from", substitute.jumpPersonalFrom) ?:
        substitute.jumpPersonalFrom
  }
}
