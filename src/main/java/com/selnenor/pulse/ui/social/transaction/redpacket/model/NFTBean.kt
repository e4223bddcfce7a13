/*
 * Holds five nullable strings describing an NFT and moves them through a Parcel. writeToParcel and
 * CREATOR handle the fields in the same fixed order, and Parcel's string calls carry a null value
 * through as null.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NFTBean(
    val chain: String? = null,
    val contractAddress: String? = null,
    val collectionName: String? = null,
    val nftSymbol: String? = null,
    val iconUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The string order here must match the order of the readString calls in createFromParcel,
        // because the parcel stores the values without their field names.
        dest.writeString(chain)
        dest.writeString(contractAddress)
        dest.writeString(collectionName)
        dest.writeString(nftSymbol)
        dest.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NFTBean> {
            override fun newArray(size: Int): Array<NFTBean?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): NFTBean =
                NFTBean(
                    chain = parcel.readString(),
                    contractAddress = parcel.readString(),
                    collectionName = parcel.readString(),
                    nftSymbol = parcel.readString(),
                    iconUrl = parcel.readString()
                )
        }
    }
}
