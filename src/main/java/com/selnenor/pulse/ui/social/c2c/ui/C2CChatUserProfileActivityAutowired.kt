/*
 * Copies route arguments from the activity's intent into its fields. ARouter's inject, called in
 * onInitData, finds this class by the target's class name and passes the activity in. userInfo
 * comes from a parcelable extra, and chatId from a string extra.
 */
package com.selnenor.pulse.ui.social.c2c.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `C2CChatUserProfileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute: C2CChatUserProfileActivity = target as C2CChatUserProfileActivity
        substitute.userInfo = substitute.getIntent().getParcelableExtra("router_param_c2c_chat_dm_user_bean")

        // With no extras, chatId is left as it is; otherwise the extra's value is used, or the
        // current value if the key is missing.
        substitute.chatId = if ((substitute.getIntent().extras == null)
        ) substitute.chatId
        else
            substitute.getIntent().extras!!
                .getString("router_param_c2c_chat_dm_chat_id", substitute.chatId)
    }
}
