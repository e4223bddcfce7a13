package com.selnenor.pulse.ui.main.tabwallet.web3.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One page of the NFTs held by the wallet.
 */
@Keep
data class NftsBean(
    val rows: List<NftData>? = null,
    val total: Int = 0,
) {
    @Keep
    data class NftData(
        val chain: String = "",
        val tokenAddress: String = "",
        val tokenId: String = "",
        val tokenName: String = "",
        val symbol: String = "",
        // a pass of the app itself, drawn with padding around its image
        val psp: Boolean = false,
        val metadata: Metadata? = null,
    ) : Serializable

    @Keep
    data class Metadata(
        val image: String? = null,
        val description: String? = null,
        // each attribute holds "trait_type" and "value"
        val attributes: List<Map<String, String>>? = null,
    ) : Serializable
}
