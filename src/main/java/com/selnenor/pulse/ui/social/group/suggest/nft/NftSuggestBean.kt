/*
 * Holds one NFT suggestion parsed from the recommend response; @Keep preserves its field names for
 * Gson.
 */
package com.selnenor.pulse.ui.social.group.suggest.nft

import androidx.annotation.Keep

@Keep
data class NftSuggestBean(
    var tagName: String? = "",
    var tagValue: String? = "",
    var tagId: String? = "",
    var image: String? = "",
    var intnelRank: Int? = 0
)
