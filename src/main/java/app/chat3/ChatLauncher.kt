/*
 * Opens a one-to-one or group chat screen through TUICore, optionally anchored at one message.
 * openChatLocated decides whether a message lookup is needed. With a positive seq and a non-null
 * chatId, it fetches one history message by sequence number. Whether that lookup succeeds or
 * fails, it calls startChatActivity, which packs the chat parameters into a Bundle and picks the
 * activity name from the chat type.
 */
package app.chat3

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.ext.ActivityUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils

object ChatLauncher  {

    @JvmStatic
    fun openChatLocated(context: Context?, chatId: String?, chatType: Int, chatName: String?, groupType: String?, seq: Long,redPacketId:Long, source: String) {
        // A seq of 0 or less means there is no target message, so the chat opens unanchored. A
        // null chatId also lands here and is then dropped by startChatActivity's empty check.
        if (seq <= 0 || chatId == null) {
            startChatActivity(chatId, chatType, chatName, groupType, null,redPacketId, source)
        } else {
            if (context != null) {
                ActivityUtils.closeActivity(context)
            }
            // The lookup asks for a single message at seq and uses chatId as the group ID in this
            // branch.
            val option = V2TIMMessageListGetOption()
            option.lastMsgSeq = seq
            option.groupID = chatId
            option.count = 1
            option.getType = 3

            V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onError(code: Int, desc: String?) {
                    if (context != null) { ActivityUtils.hideKeyboard(context) }
                    startChatActivity(chatId, chatType, chatName, groupType, null, redPacketId,source)
                }

                override fun onSuccess(data: List<V2TIMMessage>?) {
                    if (context != null) { ActivityUtils.hideKeyboard(context) }
                    // data 可能为空，取第一条 seq 匹配的消息
                    val msg = data?.firstOrNull { it.seq == seq }
                    startChatActivity(chatId, chatType, chatName, groupType, msg,redPacketId, source)
                }
            })
        }
    }

    @JvmStatic
    fun startChatActivity(chatId: String?,
                                  chatType: Int,
                                  chatName: String?,
                                  groupType: String?,
                                  target: V2TIMMessage?,
                                  redPacketId:Long,
                                  source: String?) {

        if(TextUtils.isEmpty(chatId)){
            return
        }
        val param = Bundle()
        param.putString("chatId", chatId)
        param.putString("chatName", chatName)
        param.putInt("chatType", chatType)
        param.putString("source", source)
        param.putLong("tim_red_packet_id", redPacketId)
        param.putSerializable("locateMessage", target)

        // Chat types that are neither C2C nor group start nothing; groupType is added only for
        // group chats.
        if (ClassicUIUtils.isC2CChat(chatType)) {
            TUICore.startActivity("TUIC2CChatActivity", param)

        } else if (ClassicUIUtils.isGroupChat(chatType)) {
            param.putString("groupType", groupType)
            TUICore.startActivity("SocialIMGroupActivity", param)
        }
    }
}
