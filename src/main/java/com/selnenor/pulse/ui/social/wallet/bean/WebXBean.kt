/*
 * Pairs a chain enum name with a contract address; both are nullable and default empty.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class WebXBean(val chainNameEnum: String? = "", val contractAddress: String? = "")
