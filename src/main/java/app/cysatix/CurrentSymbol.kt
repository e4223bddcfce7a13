/*
 * Holds a recommended symbol together with the start and end it spans.
 */
package app.cysatix

import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean

data class CurrentSymbol(
    var start: Int,
    var end: Int,
    val symbol: RecommendBean,
)
