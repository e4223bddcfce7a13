/*
 * Pairs an invitation code with its status string; both default empty.
 */
package com.selnenor.pulse.manager.pulse.item

import androidx.annotation.Keep

@Keep
data class InvitationCodeStatus(
    val invitationCode: String = "",//邀请码
    val invitationStatus: String = ""//状态
)
