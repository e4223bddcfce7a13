/*
 * Packs the token and NFT lists into one Parcel as two length-prefixed runs, with each element
 * written by its own writeToParcel and rebuilt through that type's CREATOR. The reader must
 * consume the whole token run before reading the NFT count, mirroring the write order.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ParamsAssetsBean(
    val tokens: List<TokenBean> = emptyList(),
    val nfts: List<NFTBean> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<TokenBean>().apply {
            // writeToParcel writes this count first; a count of zero leaves the list empty and
            // moves straight on to the NFT count.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(TokenBean.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<NFTBean>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(NFTBean.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tokens.size)
        tokens.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(nfts.size)
        nfts.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParamsAssetsBean> {
        override fun createFromParcel(parcel: Parcel): ParamsAssetsBean {
            return ParamsAssetsBean(parcel)
        }

        override fun newArray(size: Int): Array<ParamsAssetsBean?> {
            return arrayOfNulls(size)
        }
    }

}
