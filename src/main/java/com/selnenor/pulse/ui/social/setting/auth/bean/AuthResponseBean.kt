/*
 * Wraps an integer code and message around an optional AuthBean payload.
 */
package com.selnenor.pulse.ui.social.setting.auth.bean

import androidx.annotation.Keep

@Keep
data class AuthResponseBean(
    var code: Int,
    var msg: String? = "",
    var data: AuthBean? = null
)
