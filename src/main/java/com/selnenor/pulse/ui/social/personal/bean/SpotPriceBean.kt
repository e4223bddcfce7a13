/*
 * Holds one symbol with its indexEp value, and both fields have defaults.
 */
package com.selnenor.pulse.ui.social.personal.bean

import androidx.annotation.Keep

@Keep
data class SpotPriceBean @JvmOverloads constructor(
    var symbol: String = "",
    var indexEp: Long = 0
)
