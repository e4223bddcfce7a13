/*
 * Holds total and remaining regenerate counts, both defaulting to zero.
 */
package com.selnenor.pulse.ui.social.wallet.recovery.bean

import androidx.annotation.Keep

@Keep
data class PasskeyRecoverSummary(
    val totalRegenerateCount: Int = 0,
    val remainRegenerateCount: Int = 0
)
