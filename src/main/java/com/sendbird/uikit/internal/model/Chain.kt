/*
 * Immutable chain record whose empty-string defaults allow construction without arguments.
 */
package com.sendbird.uikit.internal.model

import androidx.annotation.Keep

@Keep
data class Chain(
    val chainName: String = "",
    val chainNameEnum: String = "",
    val icon: String = ""
)
