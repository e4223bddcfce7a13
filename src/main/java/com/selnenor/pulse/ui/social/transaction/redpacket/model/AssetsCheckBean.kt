/*
 * Carries a list of TokenCheckBean and a list of NFTCheckBean across an Android Parcel. Each list
 * is written as its size followed by each item's own data, tokens first. CREATOR reads them back
 * in the same order. The two lists use different item types, so swapping their order on either
 * side would make each item type try to read the other's data.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AssetsCheckBean(
    val tokens: List<TokenCheckBean> = emptyList(),
    val nfts: List<NFTCheckBean> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size lets the reader stop at the end of the tokens and move on to the nfts size; an
        // empty list writes only 0.
        dest.writeInt(tokens.size)
        for (item in tokens) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(nfts.size)
        for (item in nfts) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetsCheckBean> {
            override fun newArray(size: Int): Array<AssetsCheckBean?> = arrayOfNulls(size)

            // Reads a size, then that many TokenCheckBean items, then a second size and that many
            // NFTCheckBean items.
            override fun createFromParcel(parcel: Parcel): AssetsCheckBean =
                AssetsCheckBean(
                    tokens = parcel.readInt().let { count ->
                        ArrayList<TokenCheckBean>(count).apply {
                            repeat(count) {
                                add(TokenCheckBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    nfts = parcel.readInt().let { count ->
                        ArrayList<NFTCheckBean>(count).apply {
                            repeat(count) {
                                add(NFTCheckBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
        }
    }
}
