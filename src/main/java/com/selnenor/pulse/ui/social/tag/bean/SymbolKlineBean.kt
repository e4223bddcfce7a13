package com.selnenor.pulse.ui.social.tag.bean

import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.tag.SymbolChartEntity

/** Price points of a symbol for one period, oldest first, for the price chart. */
@Keep
class SymbolKlineBean(
    var rows: List<SymbolChartEntity> = emptyList(),
)
