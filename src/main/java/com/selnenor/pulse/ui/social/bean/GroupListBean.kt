package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** A page of groups, from group search and the group lists. */
@Keep
class GroupListBean(
    val rows: List<GroupItemBean>? = null,
    val total: Int = 0,
)
