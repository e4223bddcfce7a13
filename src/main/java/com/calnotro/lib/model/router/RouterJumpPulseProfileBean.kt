package com.calnotro.lib.model.router

import androidx.annotation.Keep

/** Params of the `jumpPulseProfile` route: whose profile, and where the jump came from. */
@Keep
data class RouterJumpPulseProfileBean(
    val uid: Int = 0,
    val source: String = "",
)
