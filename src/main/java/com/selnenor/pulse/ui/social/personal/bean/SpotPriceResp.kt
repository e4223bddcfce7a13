/*
 * Wraps a list of SpotPriceBean with an error string and an id, and result defaults to empty.
 */
package com.selnenor.pulse.ui.social.personal.bean

import androidx.annotation.Keep

@Keep
data class SpotPriceResp @JvmOverloads
constructor(
    var error: String? = "",
    var id: Int = 0,
    var result: List<SpotPriceBean> = emptyList()
)
