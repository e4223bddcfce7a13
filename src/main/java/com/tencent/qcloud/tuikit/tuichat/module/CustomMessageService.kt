/*
 * ARouter provider contract that takes a custom message bean and dispatches it to an
 * implementation.
 */
package com.tencent.qcloud.tuikit.tuichat.module

import com.alibaba.android.arouter.facade.template.IProvider
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean

interface CustomMessageService : IProvider {
    fun dispatchCustomMessage(params: CustomMessageBean)
}
