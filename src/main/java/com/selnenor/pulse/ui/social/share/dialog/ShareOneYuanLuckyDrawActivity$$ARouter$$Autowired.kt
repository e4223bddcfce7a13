/*
 * Supplies ShareOneYuanLuckyDrawActivity's routerBean from the launching intent's parcelable extra
 * whenever ARouter injects the activity.
 */
package com.selnenor.pulse.ui.social.share.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnotro.lib.model.router.RouterOneYuanLuckyDrawBean

public class `ShareOneYuanLuckyDrawActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ShareOneYuanLuckyDrawActivity
    // The key matches the @Autowired name on routerBean; if the intent lacks that extra,
    // routerBean is set to null.
    substitute.routerBean = target.intent.getParcelableExtra<RouterOneYuanLuckyDrawBean>("router_param_one_yuan_lucky_draw_bean")
  }
}
