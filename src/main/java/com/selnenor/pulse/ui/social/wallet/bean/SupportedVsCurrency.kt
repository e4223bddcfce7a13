/*
 * Describes one currency by its name, icon URL and display sign.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class SupportedVsCurrency(
    val currency: String = "",
    val iconUrl: String = "",
    val sign: String = ""
)
