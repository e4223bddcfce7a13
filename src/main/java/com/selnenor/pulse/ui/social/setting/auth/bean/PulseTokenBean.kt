package com.selnenor.pulse.ui.social.setting.auth.bean

import androidx.annotation.Keep
import serialization.FieldNameAlias

/**
 * currentTime is in epoch seconds and is stamped when the instance is built unless set explicitly.
 */
@Keep
data class PulseTokenBean (
    @FieldNameAlias("access_token")
    var accessToken: String? = "",
    @FieldNameAlias("refresh_token")
    var refreshToken: String? = "",
    @FieldNameAlias("token_type")
    var tokenType: String? = "",
    @FieldNameAlias("expires_in")
    var expiresIn: Long = 0L,

    var currentTime: Long = System.currentTimeMillis() / 1000

)
