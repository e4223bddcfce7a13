/*
 * Holds a code, state and email, each nullable and defaulting to empty.
 */
package com.selnenor.pulse.ui.social.setting.auth.bean

import androidx.annotation.Keep

@Keep
data class AuthBean(
    var code: String? = "",
    var state: String? = "",
    var email: String? = ""
)
