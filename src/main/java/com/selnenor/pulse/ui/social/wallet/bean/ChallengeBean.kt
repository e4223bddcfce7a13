/*
 * Holds a challenge string and a code, both mutable and empty by default.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class ChallengeBean(
    var challenge: String = "",
    var code: String = ""
)
