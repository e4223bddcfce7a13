package com.calnotro.lib.model.im.chat

import androidx.annotation.Keep

@Keep
data class LastMessageSnap(
    val id: Long, // 消息id
    val isDM: Boolean, // 是否是dm
    var senderNickName: String, // 发送者昵称
    val content: String, // 消息内容
    val createdAt: Long, // 消息创建时间
    val updatedAt: Long, // 消息更新时间
)
