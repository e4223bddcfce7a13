/*
 * Holds one coin's display data, with every field a nullable String and sparkline defaulting to
 * empty.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep

@Keep
data class HotCoinBean(
    var coinId: String?,
    var symbol: String?,
    var name: String?,
    var price: String?,
    var priceChange24H: String?,
    var image: String?,
    var sparkline: String? = ""
)
