package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/**
 * Where the X (Twitter) OAuth 1.0a sign-in starts and the address it returns to, as
 * TwitterAuthActivity takes them.
 */
@Keep
data class TwitterAuthConfig(
    val authUrl: String? = null,
    val redirectUrl: String? = null,
)
