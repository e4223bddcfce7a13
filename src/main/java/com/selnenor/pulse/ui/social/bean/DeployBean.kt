package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/**
 * Whether a group's pass contract has been deployed on chain.
 */
@Keep
data class DeployBean(
    val deployed: Boolean = false,
    val contractAddress: String? = null,
) {
    fun hasDeployed() = deployed
}
