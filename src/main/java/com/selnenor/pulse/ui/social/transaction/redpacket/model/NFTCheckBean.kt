/*
 * Carries one NFT collection entry and a nullable satisfied flag through Android Parcels.
 * writeToParcel writes the five strings in field order, then the flag as a presence int followed
 * by a value int. The Parcel constructor reads them back in that same order, so both sides must
 * change together.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NFTCheckBean(
    val chain: String? = null,
    val contractAddress: String? = null,
    val collectionName: String? = null,
    val nftSymbol: String? = null,
    val iconUrl: String? = null,
    val satisfied: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chain)
        dest.writeString(contractAddress)
        dest.writeString(collectionName)
        dest.writeString(nftSymbol)
        dest.writeString(iconUrl)
        // Presence flag first, then the value itself when present.
        dest.writeInt(if (satisfied == null) 0 else 1)
        satisfied?.let { dest.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTCheckBean> {
        override fun createFromParcel(parcel: Parcel): NFTCheckBean {
            return NFTCheckBean(parcel)
        }

        override fun newArray(size: Int): Array<NFTCheckBean?> {
            return arrayOfNulls(size)
        }
    }

}
