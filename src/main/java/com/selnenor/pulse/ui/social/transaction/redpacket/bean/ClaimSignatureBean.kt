/*
 * Holds red packet claim vouchers, a return code and failure details; every string field is
 * non-null and defaults to empty.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.bean

import androidx.annotation.Keep

@Keep
data class ClaimSignatureBean(
    val redPacketId: Long = 0, //红包ID
    val redPacketVoucher: String = "", //领取红包签章凭证
    val paymentVoucher: String = "", //支付签章凭证
    val bizCode: String = "", //返回码
    val failReason: String = "", //辅助失败原因
    val failCode: Int = 0,
)
