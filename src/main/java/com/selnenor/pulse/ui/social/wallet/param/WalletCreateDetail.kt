/*
 * Carries a wallet address together with the name of its chain.
 */
package com.selnenor.pulse.ui.social.wallet.param

import androidx.annotation.Keep

@Keep
data class WalletCreateDetail(
    var address: String,
    var chainName: String
)
