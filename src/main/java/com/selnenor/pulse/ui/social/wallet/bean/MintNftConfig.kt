package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

/**
 * Where tag NFTs are minted, per collection; WEBX lists the contracts of the tag collection, the
 * first one is used.
 */
@Keep
data class MintNftConfig(
    val WEBX: List<MintContract>? = null,
) {
    @Keep
    data class MintContract(
        val chainNameEnum: String = "",
        val contractAddress: String = "",
    )
}
