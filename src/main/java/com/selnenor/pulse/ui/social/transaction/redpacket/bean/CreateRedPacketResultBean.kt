/*
 * Result of creating a red packet: status, on-chain id, failure reason and share link.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.bean

import androidx.annotation.Keep

@Keep
data class CreateRedPacketResultBean(
    val redPacketId: Long = 0L, //红包ID
    val status: String = "",  //Red Packet Status
    val blockchainRedPacketId: String? = "", //链上红包ID
    val failReason: String? = "", //导致红包创建失败的原因
    val shareLink: String? = "", //红包链接
) {
    /**
     * The match is exact and case-sensitive, and the empty default status does not count as
     * failed.
     */
    fun isFailed(): Boolean = status == "FAILED"
}
