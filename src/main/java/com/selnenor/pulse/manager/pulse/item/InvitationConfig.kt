package com.selnenor.pulse.manager.pulse.item

import androidx.annotation.Keep

/**
 * 邀请Code配置
 */
@Keep
data class InvitationConfig(
    val startStatus: Boolean = false,//准入门槛 false 否 true是
    val inviteRegRewards: Int = 1000//默认1000
)
