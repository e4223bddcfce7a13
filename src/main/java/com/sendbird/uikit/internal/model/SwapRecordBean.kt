/*
 * Records one swap transaction, with defaults allowing construction without arguments.
 */
package com.sendbird.uikit.internal.model

import androidx.annotation.Keep

private const val TYPE_CAST_SWAP_GENERAL = "General Swap"

@Keep
data class SwapRecordBean(
    val walletAddress: String = "",
    val transactionId: String = "",
    val transactionType: String = "",
    val payToken: Token = Token(),
    val receiveToken: Token = Token(),
    val transactionTime: Long = 0
) {
    /**
     * Only the exact, case-sensitive "General Swap" type counts; any other string returns false.
     */
    fun isGeneralSwap(): Boolean {
        return transactionType == TYPE_CAST_SWAP_GENERAL
    }
}
