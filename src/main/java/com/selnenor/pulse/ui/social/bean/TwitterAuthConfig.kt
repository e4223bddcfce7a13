package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** The X (Twitter) sign-in configuration answered by the auth config endpoint: the app's OAuth client id. */
@Keep
class TwitterAuthConfig(
    @JvmField var clientId: String? = "",
)
