/*
 * Wraps a single nullable userOpSignature string.
 */
package com.selnenor.pulse.ui.wallet.valreria.bean

import androidx.annotation.Keep

@Keep
data class PulseValreRiaBean(
    val userOpSignature: String?,
)
