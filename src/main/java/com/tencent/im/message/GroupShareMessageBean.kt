/*
 * Reads a group-share custom IM message into a GroupShareBean and sets the conversation preview
 * text.
 */
package com.tencent.im.message

import app.util2.JsonUtils
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.im.bean.GroupShareBean
import com.sendbird.uikit.R
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import org.json.JSONObject

class GroupShareMessageBean : TUIMessageBean() {
    var groupShareBean: GroupShareBean? = null
    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // The payload's content field holds a second JSON string that is parsed separately. Any
        // failure is swallowed and leaves groupShareBean null, while the bracketed preview is
        // still set.
        kotlin.runCatching {
            val data: ByteArray = v2TIMMessage.customElem.data
            val dataString = String(data)
            var content = JSONObject(dataString).optString("content", "")
            groupShareBean = JsonUtils.fromJson(content, GroupShareBean::class.java)
        }
        // 设置会话上的反馈展示
        extra = String.format("[%s]", StringUtil.getFormattedString(R.string.pulse_sharedAGroup))
    }
}
