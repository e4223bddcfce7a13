/*
 * Holds a single approvalAddress value, empty when none is supplied.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class Estimate(
    val approvalAddress: String = "",
)
