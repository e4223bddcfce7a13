/*
 * A user profile mapped by Gson; userId also reads the user_id key, and absent values default to
 * empty or false, except isActive, which defaults to true.
 */
package com.sendbird.uikit.visitor.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName(value = "userId", alternate = ["user_id"])
    val userId: String = "",
    val profileUrl: String = "",
    val requireAuthForProfileImage: Boolean = false,
    val nickname: String = "",
    val metadata: Map<String, String> = emptyMap(),
    val role: String = "",
    val isActive: Boolean = true,
)
