/*
 * Message payload for sharing a red packet: a fixed businessID tag plus a RedPacketShareBean
 * stored under the Gson key content.
 */
package com.selnenor.pulse.ui.social.messenger.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import com.calnotro.im.bean.RedPacketShareBean

import json.JsonBean

@Keep
data class RedPacketShareMessageData(
    val businessID: String = "REDPACKET_SHARE",
    @SerializedName("content")
    val redPacketBean: RedPacketShareBean
) : JsonBean()
