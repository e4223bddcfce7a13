/*
 * Record of a claimed red packet: its id, the sender and receiver users, the token symbol, and the
 * amount as a string.
 */
package com.calnotro.im.bean

import androidx.annotation.Keep

@Keep
data class ReceivedRedPacketBean(
    val redPacketId: Long = 0L,
    val sender: UserBean? = null,
    val receiver: UserBean? = null,
    val tokenSymbol: String = "",
    val claimedAmount: String = "",
)
