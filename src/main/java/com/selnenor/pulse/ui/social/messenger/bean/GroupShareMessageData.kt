/*
 * Message payload for sharing a group: a fixed businessID tag plus a GroupShareBean stored under
 * the Gson key content.
 */
package com.selnenor.pulse.ui.social.messenger.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import com.calnotro.im.bean.GroupShareBean

import json.JsonBean

@Keep
data class GroupShareMessageData(
    val businessID: String = "GROUP_SHARE",
    @SerializedName("content")
    val groupItemBean: GroupShareBean
) : JsonBean()
