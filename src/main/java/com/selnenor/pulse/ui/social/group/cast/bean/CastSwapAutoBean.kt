/*
 * Data for one wallet swap; every field has a default. isGeneralSwap is true when both tokens
 * report the same chain name.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import androidx.annotation.Keep

@Keep
data class CastSwapAutoBean(
    val walletAddress: String = "",
    val transactionId: String = "",
    val transactionType: String = "",
    val payToken: Token = Token(),
    val receiveToken: Token = Token(),
) {
    val isGeneralSwap: Boolean
        get() = payToken.chain.chainName == receiveToken.chain.chainName
}
