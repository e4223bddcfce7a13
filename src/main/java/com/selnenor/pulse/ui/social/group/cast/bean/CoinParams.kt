/*
 * Pairs a coin id with a coin name; both may be null.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import androidx.annotation.Keep

@Keep
data class CoinParams(
    val coinId : String?,
    val coinName : String?,
)
