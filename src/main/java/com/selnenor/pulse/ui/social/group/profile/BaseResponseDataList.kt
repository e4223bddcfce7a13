/*
 * Holds a paged result: the total count, the next-page token and the rows.
 */
package com.selnenor.pulse.ui.social.group.profile

import androidx.annotation.Keep

@Keep
data class BaseResponseDataList<T>(
    val total: Int = 0,
    val nextToken: String? = null,
    val rows: List<T>? = null,
)
