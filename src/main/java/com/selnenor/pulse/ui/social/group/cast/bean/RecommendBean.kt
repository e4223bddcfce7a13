/*
 * Holds one recommended tag's name, value, id, image and rank.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import androidx.annotation.Keep

@Keep
data class RecommendBean(
    var tagName: String? = "",
    var tagValue: String? = "",
    var tagId: String? = "",
    var image: String? = "",
    var intnelRank: Int? = 0
){
    /**
     * A null rank reads as 0.
     */
    fun getRank(): Int {
        return intnelRank ?: 0
    }
}
