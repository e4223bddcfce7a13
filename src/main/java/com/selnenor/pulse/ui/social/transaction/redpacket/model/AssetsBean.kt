/*
 * Carries two lists of BalanceItem, tokens and nfts, across an Android Parcel. writeToParcel
 * writes each list as its size followed by each item's own parcel data, tokens first. CREATOR
 * reads everything back in that same order, so any change to one side must be made on the other as
 * well.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

@Keep
data class AssetsBean(
    val tokens: List<BalanceItem> = emptyList(),
    val nfts: List<BalanceItem> = emptyList()
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size comes first so the reader knows how many items to read before the nfts size
        // begins; an empty list writes only 0.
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
        val CREATOR = object : Parcelable.Creator<AssetsBean> {
            override fun newArray(size: Int): Array<AssetsBean?> = arrayOfNulls(size)

            // For sizes 2 and 1, this reads 2, then two items, then 1, then one item.
            override fun createFromParcel(parcel: Parcel): AssetsBean =
                AssetsBean(
                    tokens = parcel.readInt().let { count ->
                        ArrayList<BalanceItem>(count).apply {
                            repeat(count) {
                                add(BalanceItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    nfts = parcel.readInt().let { count ->
                        ArrayList<BalanceItem>(count).apply {
                            repeat(count) {
                                add(BalanceItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
        }
    }
}
