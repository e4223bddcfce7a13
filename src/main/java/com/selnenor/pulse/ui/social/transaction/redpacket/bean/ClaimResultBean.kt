/*
 * Holds a red packet claim outcome: id, two vouchers, a fee flag, and failure reason and code.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.bean

import androidx.annotation.Keep

@Keep
data class ClaimResultBean(
    val redPacketId: Long = 0L,
    val redPacketVoucher: String? = "",
    val paymentVoucher: String? = "",
    val isGaFeeProxy: Boolean = false,
    val failReason: String? = "",
    val failCode: Int = 0,
)
