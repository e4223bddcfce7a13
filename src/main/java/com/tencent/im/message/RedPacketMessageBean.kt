/*
 * Reads an ordinary red-packet custom message into a RedPacketBean and sets the conversation
 * preview to the red-packet title in square brackets.
 */
package com.tencent.im.message

import app.util2.JsonUtils
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.im.bean.RedPacketBean
import com.sendbird.uikit.R
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import org.json.JSONObject

/**
 * 普通红包
 */
class RedPacketMessageBean : TUIMessageBean() {
    var redPacketBean: RedPacketBean? = null
    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // Parse failures are swallowed and leave redPacketBean null. The preview is set afterward
        // in every case, since it does not use the parsed data.
        kotlin.runCatching {
            val data: ByteArray = v2TIMMessage.customElem.data
            val dataString = String(data)
            var content = JSONObject(dataString).optString("content", "")
            redPacketBean = JsonUtils.fromJson(content, RedPacketBean::class.java)
        }
        // 设置会话上的反馈展示
        val receievNote = StringUtil.getFormattedString(R.string.red_packet_info_title)
        extra = String.format("[%s]", receievNote)
    }
}
