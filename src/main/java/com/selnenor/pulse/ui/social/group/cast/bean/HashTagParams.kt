/*
 * Pairs a tag id with a tag name; both may be null.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import androidx.annotation.Keep

@Keep
data class HashTagParams(
    val tagId : String?,
    val tagName : String?,
)
