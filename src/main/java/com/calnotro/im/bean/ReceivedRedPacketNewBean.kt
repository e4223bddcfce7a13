/*
 * Flat form of a claimed red packet record, with sender and receiver ids and nicknames inline.
 * Every field except claimedAmount is nullable.
 */
package com.calnotro.im.bean

import androidx.annotation.Keep

@Keep
data class ReceivedRedPacketNewBean(
    val redPacketId: Long? = 0L,
    val senderUserId: String? = "",
    val senderImUserId: String? = "",
    val senderNickname: String? = "",
    val receiverUserId: String? = "",
    val receiverImUserId: String? = "",
    val receiverNickname: String? = "",
    val tokenSymbol: String? = "",
    val claimedAmount: String = "",
)
