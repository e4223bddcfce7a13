package com.tencent.im.bean

import androidx.annotation.Keep

/**
 * 推送扩展
 */
@Keep
data class PushExtEntityBean(
    /**
     * 会话类型，默认 1
     */
    val chatType: Int? = 1,
    /**
     * 发送者
     */
    val sender: String? = "",
)
