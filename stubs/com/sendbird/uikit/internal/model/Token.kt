// Stand-in for the chat UIKit's token record inside a swap-record message (not served), read with Gson.
package com.sendbird.uikit.internal.model

import androidx.annotation.Keep

@Keep
data class Token(
    val name: String = "",
    val symbol: String = "",
    val icon: String = "",
    val tokenAddress: String = "",
    val amount: Double = 0.0,
    val usdAmount: Double = 0.0,
    val chain: Chain = Chain()
)
