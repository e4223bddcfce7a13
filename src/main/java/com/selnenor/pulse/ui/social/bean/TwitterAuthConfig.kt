package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** The X (Twitter) sign-in configuration answered by the auth config endpoint; read by no field yet. */
@Keep
class TwitterAuthConfig
