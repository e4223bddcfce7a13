/*
 * Moves one NFT community entry through an Android Parcel, with its images, token id, chain,
 * price, currency and optional owner. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so any field change must be made in
 * both places.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class GroupNftCommunityBean(
    var imageUrl: String? = "",
    var bannerUrl: String? = "",
    var name: String? = "",
    var tokenId: String? = "",
    var chainName: String? = "",
    var chainIcon: String? = "",
    var price: BigDecimal? = null,
    var priceValue: Float? = 0f,
    var currencySymbol: String? = "",
    var owner : NftOwnerBean?=null):Parcelable {


    companion object CREATOR : Parcelable.Creator<GroupNftCommunityBean> {
        override fun createFromParcel(parcel: Parcel): GroupNftCommunityBean {
            // The arguments are positional and follow the constructor order, which is also the
            // write order.
            return GroupNftCommunityBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else NftOwnerBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GroupNftCommunityBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(bannerUrl)
        parcel.writeString(name)
        parcel.writeString(tokenId)
        parcel.writeString(chainName)
        parcel.writeString(chainIcon)
        // The whole BigDecimal goes through Java serialization, which can also carry null, so it
        // needs no presence flag.
        parcel.writeSerializable(price)
        // The int flag tells the reader whether a float follows: 0 restores null, and 1 reads the
        // float.
        if(priceValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(priceValue?:0f)
        }
        parcel.writeString(currencySymbol)
        // After flag 1, the owner's fields are written inline, so its own write and read orders
        // must also agree.
        if(owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner ?. writeToParcel(parcel, flags)
        }
    }
}
