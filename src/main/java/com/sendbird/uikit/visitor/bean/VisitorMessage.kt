/*
 * A chat message mapped by Gson whose sender may arrive under either the user or the sender key;
 * file and user stay null when absent.
 */
package com.sendbird.uikit.visitor.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VisitorMessage(
    @SerializedName("type")
    val type: String = "",
    val message: String = "",
    val messageId: Long = 0L,
    var reqId: String = "",
    var customType: String = "",
    val createdAt: Long = 0L,
    val channelUrl: String = "",
    val channelType: String = "",
    val isRemoved: Boolean = false,
    val file: File? = null,
    @SerializedName(value = "user", alternate = ["sender"])
    val user: User? = null,
    var isMine: Boolean = false,
) {
    /**
     * Empty string when the message has no user, so callers never get null.
     */
    val senderId: String
        get() = user?.userId.orEmpty()
}
