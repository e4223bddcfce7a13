/*
 * Holds the claim id from confirming a claim, or failure details.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.bean

import androidx.annotation.Keep

@Keep
data class ConfirmClaimResultBean(
    val claimId: Long = 0L,
    val failReason: String? = "",
    val failCode: Int = 0,
)
