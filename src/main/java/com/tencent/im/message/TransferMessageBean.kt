/*
 * Reads a transfer custom message into a TransferBean and sets a fixed bracketed transfer label as
 * the conversation preview.
 */
package com.tencent.im.message

import app.util2.JsonUtils
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.im.bean.TransferBean
import com.sendbird.uikit.R
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import org.json.JSONObject

/**
 * 转账
 */
class TransferMessageBean : TUIMessageBean() {
    var transferBean: TransferBean? = null
    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // Any parse failure is swallowed and leaves transferBean null. The preview below is
        // written regardless, since it does not read the parsed bean.
        kotlin.runCatching {
            val data: ByteArray = v2TIMMessage.customElem.data
            val dataString = String(data)
            var content = JSONObject(dataString).optString("content", "")
            transferBean = JsonUtils.fromJson(content, TransferBean::class.java)
        }
        // 设置会话上的反馈展示
        extra = String.format("[%s]", StringUtil.getFormattedString(R.string.pulse_transfer))
    }
}
