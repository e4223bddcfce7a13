package share2

import com.calnotro.lib.model.user.PulseUserInfo

/**
 * Data class, so two targets are equal when both userInfo and payPulse match.
 */
data class ShareTargetUserData(val userInfo: PulseUserInfo, val payPulse: Long) : ShareTarget
