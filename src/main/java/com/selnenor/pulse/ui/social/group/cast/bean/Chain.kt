/*
 * Describes a chain by name, enum-style name and icon, each defaulting to empty.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import androidx.annotation.Keep

@Keep
data class Chain(
    val chainName: String = "",
    val chainNameEnum: String = "",
    val icon: String = "",
)
