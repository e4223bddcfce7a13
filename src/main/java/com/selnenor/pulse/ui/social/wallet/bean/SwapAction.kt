/*
 * Carries a swap's source amount as a string, defaulting to empty.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class SwapAction(
    val fromAmount: String = ""
)
