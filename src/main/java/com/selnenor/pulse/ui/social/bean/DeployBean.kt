package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** Whether a group's group pass has been deployed, from pulse-activity/public/group-pass/deploy/info. */
@Keep
class DeployBean(
    var deployed: Boolean = false,
) {
    fun hasDeployed(): Boolean = deployed
}
