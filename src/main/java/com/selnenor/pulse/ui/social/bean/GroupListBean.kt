package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/**
 * One page of a group search or group recommendation list.
 */
@Keep
data class GroupListBean(
    val rows: List<GroupItemBean>? = null,
    val total: Int = 0,
)
