/*
 * Describes one wallet address with its chain, an integer status, timestamps kept as strings, and
 * an optional name, source, platform and channel.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class SmartWalletInfo (
    val address: String = "",
    val addressSource: String? = null,
    val walletName: String? = null,
    val platform: String? = null,
    val channel: String? = null,
    val chainName: String = "",
    val status: Int = 0,
    val createTime: String = "",
    val updateTime: String = ""
)
