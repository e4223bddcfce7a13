/*
 * Holds token fields that Gson maps from snake_case JSON keys. currentTime has no serialized name
 * and defaults to the creation time in epoch seconds, not milliseconds.
 */
package com.selnenor.pulse.ui.social.setting.auth.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PulseTokenBean (
    @SerializedName("access_token")
    var accessToken: String? = "",
    @SerializedName("refresh_token")
    var refreshToken: String? = "",
    @SerializedName("token_type")
    var tokenType: String? = "",
    @SerializedName("expires_in")
    var expiresIn: Long = 0L,

    var currentTime: Long = System.currentTimeMillis() / 1000

)
