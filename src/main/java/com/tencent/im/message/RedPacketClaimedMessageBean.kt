/*
 * Reads a red-packet-claimed custom message and builds a preview line saying who claimed whose red
 * packet. The wording depends on whether the logged-in user is the sender, the receiver, both or
 * neither. If parsing fails, the bean stays null and the preview is empty.
 */
package com.tencent.im.message

import app.util.maskString
import app.util2.JsonUtils
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.im.bean.ReceivedRedPacketNewBean
import com.sendbird.uikit.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import org.json.JSONObject

class RedPacketClaimedMessageBean : TUIMessageBean() {
    var redPacketClaimedBean: ReceivedRedPacketNewBean? = null

    /**
     * Returns an empty string for a null bean. Otherwise it compares both user ids with the
     * current login user to pick one of four message templates.
     */
    private fun getReceiveNotification(receiveRedPacketBean: ReceivedRedPacketNewBean?): String {
        if (receiveRedPacketBean == null) return ""
        val title = StringUtil.getFormattedString(R.string.red_packet_info_title)
        val loginUser = V2TIMManager.getInstance().loginUser
        val imLoginId = receiveRedPacketBean.receiverUserId
        val imSenderId = receiveRedPacketBean.senderUserId
        val isReceiverMe = imLoginId == loginUser
        val isSenderMe = imSenderId == loginUser
        // The fallback order is the nickname passed through maskString(8, 0), then the raw user
        // id, then an empty string. The same order applies to the sender below.
        val receiverName = receiveRedPacketBean.receiverNickname?.maskString(8, 0)
            ?: receiveRedPacketBean.receiverUserId ?: ""
        val senderName = receiveRedPacketBean.senderNickname?.maskString(8, 0)
            ?: receiveRedPacketBean.senderUserId ?: ""
        // The branch order matters. The case where both ids are the current user must come first,
        // because it also satisfies each single check. For example, if the sender is me and the
        // receiver is someone else, the second branch fills in receiverName and the title.
        return when {
            isReceiverMe && isSenderMe -> {
                StringUtil.getFormattedString(R.string.rp_you_claimed_your_red_packet, title)
            }
            isSenderMe -> {
                StringUtil.getFormattedString(R.string.rp_user_claimed_your_red_packet, receiverName, title)
            }
            isReceiverMe -> {
                StringUtil.getFormattedString(R.string.rp_you_claimed_red_packet_from_user, title, senderName)
            }
            else -> {
                StringUtil.getFormattedString(
                    R.string.rp_claimed_red_packet_from_user,
                    receiverName,
                    title,
                    senderName
                )
            }
        }
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // A malformed payload or content field is swallowed here and leaves redPacketClaimedBean
        // null. The next step then turns that null into an empty preview.
        kotlin.runCatching {
            val data: ByteArray = v2TIMMessage.customElem.data
            val dataString = String(data)
            val content = JSONObject(dataString).optString("content", "")
            redPacketClaimedBean = JsonUtils.fromJson(content, ReceivedRedPacketNewBean::class.java)
        }
        // 设置会话上的反馈展示
        extra = getReceiveNotification(redPacketClaimedBean)
    }
}
