/*
 * Holds an amount string and a list of supported chains, both nullable with empty defaults.
 */
package com.selnenor.pulse.ui.wallet.valreria.bean

import androidx.annotation.Keep

@Keep
data class PulsePointPayInfo(
    val amount: String? = "",
    val supportChains: List<String>? = emptyList(),
)
