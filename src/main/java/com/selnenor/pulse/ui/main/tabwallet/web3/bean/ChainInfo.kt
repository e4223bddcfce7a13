package com.selnenor.pulse.ui.main.tabwallet.web3.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A chain in the chain pickers: its key, the name shown and its icon. */
@Keep
@Parcelize
data class ChainInfo(
    val chainName: String = "",
    val chainDisplayName: String? = "",
    val imgUrl: String? = null,
) : Parcelable {
    companion object {
        @JvmStatic
        fun create(chainName: String, chainDisplayName: String?, imgUrl: String?) =
            ChainInfo(chainName, chainDisplayName, imgUrl)
    }
}
