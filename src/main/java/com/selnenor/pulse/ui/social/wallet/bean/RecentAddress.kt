/*
 * Pairs an address with its chain name, both defaulting to empty strings.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class RecentAddress (
    val address: String = "",
    val chain: String = ""
)
