/*
 * Pairs a total count, defaulting to 0, with an optional list of coins.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep

@Keep
data class HotCoinResponseBean(var total: Int = 0, var rows: List<HotCoinBean>? = null)
