/*
 * Describes one official account: numeric id, name, IM user id and default group id.
 */
package com.selnenor.pulse.manager.pulse.item

import androidx.annotation.Keep

@Keep
data class OfficialUser(
    val officialUserId: Int = 0,// 官方账号id
    val officialUserName: String = "",// 官方账号name
    val officialImUserId: String = "",// 官方账号im
    val officialGroupId: Int = 0,//官方pulse默认im群
)
