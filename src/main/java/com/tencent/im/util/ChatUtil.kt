package com.tencent.im.util

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils

/**
 * The id a one-to-one chat with this user is addressed to. IM logins use the app's user id, so the
 * two are the same.
 */
@JvmName("c2cIdOf")
fun getC2CId(userId: String): String = userId.getC2CId()

fun String.getC2CId(): String = this

/**
 * Opens this conversation's chat: the group chat by group id, else the one-to-one chat by the peer's
 * user id.
 */
fun V2TIMConversation.startChatActivity() {
    val id = if (type == V2TIMConversation.V2TIM_GROUP) groupID else userID
    ClassicUIUtils.startChatActivity(id, type, showName, groupType ?: "")
}
