/*
 * Page of emoji items with a total count, defaulting to empty rows.
 */
package com.selnenor.pulse.ui.social.tag.bean

import androidx.annotation.Keep

@Keep
data class EmojiListBean(
    val total: Int = 1,
    val rows: List<EmojiItem> = listOf()
)
