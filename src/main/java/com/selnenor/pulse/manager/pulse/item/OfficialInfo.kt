/*
 * Groups official users under a broadcast tag; the list defaults empty.
 */
package com.selnenor.pulse.manager.pulse.item

import androidx.annotation.Keep

@Keep
data class OfficialInfo(
    val officialCastTag: String = "pulseAnnouncement", //广播标识
    val officialUsers: List<OfficialUser> = emptyList()
    // 官方账号
)
