package com.selnenor.pulse.ui.social.group.bean

import androidx.annotation.Keep

@Keep
data class GroupCategory(
    var categoryName: String = "",
    var categoryIcon: String = "",
    var categoryNightIcon: String = "",
    var rank: Int = 0,
    val groupSize: Int = 0,
    /** Paging token of the category's group list in search; empty asks for the first page. */
    var token: String = ""
)
