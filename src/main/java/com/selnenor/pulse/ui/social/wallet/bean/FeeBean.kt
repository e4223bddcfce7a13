/*
 * Holds one fee entry and converts it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same field order, with an int flag (0 for null, 1 for
 * present) before each nested object.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FeeBean(
    val name: String? = "",
    val quantity: String? = "",
    val token: TokenBean? = TokenBean(),
    var vsAmount: VsAmount? = VsAmount(),
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(quantity)
        if (token == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            token.writeToParcel(parcel, flags)
        }

        // vsAmount is a var, so it is copied to a local val to allow the null smart cast.
        val vsAmount = this.vsAmount
        if (vsAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vsAmount.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeeBean> {
        /**
         * Reads the fields in the order they were written. A flag of 0 restores null; otherwise
         * the nested creator reads the object's fields.
         */
        override fun createFromParcel(parcel: Parcel): FeeBean {
            return FeeBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TokenBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VsAmount.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FeeBean?> {
            return arrayOfNulls(size)
        }
    }
}
