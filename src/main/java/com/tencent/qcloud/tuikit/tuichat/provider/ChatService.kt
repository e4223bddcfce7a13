/*
 * Empty ARouter provider interface that can serve as a lookup type.
 */
package com.tencent.qcloud.tuikit.tuichat.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface ChatService : IProvider {
}
