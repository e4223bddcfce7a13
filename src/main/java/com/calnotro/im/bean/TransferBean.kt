/*
 * Plain data holder for a token transfer between a sender id and a receiver id. Every field
 * defaults to zero or an empty string.
 */
package com.calnotro.im.bean

import androidx.annotation.Keep

@Keep
data class TransferBean(
    val transferId: Long = 0,
    val sender:Long=0,
    val receiver:Long =0,
    val tokenSymbol: String = "",
    val tokenIcon: String = "",
    val chain: String = "",
    val amount: String = "",
    val txHash: String = "",
    val receiverNickName: String = "",
    val memo: String = "",
    val status: String = "",
)
