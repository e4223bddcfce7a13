package com.selnenor.pulse.ui.social.tag.bean

import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.tag.SymbolChartEntity

/**
 * The price points of a coin over the chosen period, oldest first.
 */
@Keep
data class SymbolKlineBean(
    val rows: List<SymbolChartEntity> = emptyList(),
)
