/*
 * Carries one chat transfer record; every field defaults to null, or zero for the creation time,
 * so partial data still constructs.
 */
package com.selnenor.pulse.ui.social.transaction.transfer.bean

import androidx.annotation.Keep

@Keep
data class ChatTransferBean(
        val transferId: String? = null,
        val status: String? = null,
        val channelUrl: String? = null,
        val senderId: String? = null,
        val receiverId: String? = null,
        val amount: String? = null,
        val symbol: String? = null,
        val chainName: String? = null,
        val createTime: Long = 0
)
