/*
 * Pairs each of five transaction kinds with a mixed-case type and an upper-case bizType, such as
 * CrossSwap and CROSS_SWAP.
 */
package com.selnenor.pulse.ui.social.wallet.bean

enum class TransactionType(val type: String, val bizType: String) {

    TYPE_TRANSACTION_SEND("Send", "SEND"),

    TYPE_TRANSACTION_RECEIVE("Receive", "RECEIVE"),

    TYPE_TRANSACTION_SWAP("Swap", "SWAP"),

    TYPE_TRANSACTION_CROSS_SWAP("CrossSwap","CROSS_SWAP"),

    TYPE_TRANSACTION_RED_PACKET("RedPacket","RED_PACKET")
}
