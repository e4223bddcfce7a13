/*
 * Describes a red packet in a group message, sorted by mutable status: INIT, null and unknown
 * first, then SUCCESS, then FAILED.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.bean

import androidx.annotation.Keep

@Keep
data class GroupRedPacketBean(
    val redPacketId: Long = 0L,
    val claimId: String? = null,
    val imMsgId: Long = 0L,
    val dismissed: Boolean = false,
    var status: String? = "INIT"
): Comparable<GroupRedPacketBean> {
    private fun getPriority(status: String?): Int {
        return when (status) {
            "SUCCESS" -> 2
            "FAILED" -> 3
            else -> 1 // INIT和其他情况
        }
    }

    override fun compareTo(other: GroupRedPacketBean): Int {
        val priority1 = getPriority(this.status)
        val priority2 = getPriority(other.status)
        // The result lies in -2..2: SUCCESS against FAILED gives 2 - 3 = -1, and equal statuses
        // give 0 whatever the other fields hold.
        return priority1 - priority2
    }
}
