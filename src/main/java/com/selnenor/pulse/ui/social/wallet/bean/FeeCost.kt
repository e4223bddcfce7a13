/*
 * Holds a fee entry with a CoinSymbolConfig token and converts it to and from a Parcel. Only token
 * gets a presence flag, because name, quantity and vsAmount are non-null and are written directly.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable

data class FeeCost(
    val name: String = "",
    val quantity: String = "",
    var token: CoinSymbolConfig? = null,
    val vsAmount: VsAmount = VsAmount()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(quantity)
        // token is a var, so it is copied to a local val for the null smart cast.
        val token = this.token
        if (token == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            token.writeToParcel(parcel, flags)
        }

        vsAmount.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeCost> {
        override fun createFromParcel(parcel: Parcel): FeeCost {
            // The !! calls throw if a string reads back as null. Strings written from these
            // non-null fields do not read back as null.
            return FeeCost(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CoinSymbolConfig.CREATOR.createFromParcel(parcel),
                VsAmount.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<FeeCost?> {
            return arrayOfNulls(size)
        }
    }
}
