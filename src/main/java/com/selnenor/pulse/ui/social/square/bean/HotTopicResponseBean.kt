/*
 * Holds one page of hot topics: a total count and nullable rows.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep

@Keep
data class HotTopicResponseBean(
    var total : Int  = 0,
    var rows: List<HotTopic>? = null

)
