package share2

import com.calnotro.lib.model.user.PulseUserInfo

/**
 * Data class, so two targets are equal when both data and payPulse match.
 */
data class ShareTargetUserData(val data: PulseUserInfo, val payPulse: Long) : ShareTarget
