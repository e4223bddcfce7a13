/*
 * A file attachment mapped by Gson; requestId and requireAuth also accept snake_case keys, and
 * every field defaults to empty, zero or false.
 */
package com.sendbird.uikit.visitor.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class File(
    val name: String = "",
    val url: String = "",
    val type: String = "",
    val data: String = "",
    val size: Int = 0,
    @SerializedName(value = "requestId", alternate = ["request_id"])
    var requestId: String = "",
    @SerializedName(value = "requireAuth", alternate = ["require_auth"])
    val requireAuth: Boolean = false,
)
