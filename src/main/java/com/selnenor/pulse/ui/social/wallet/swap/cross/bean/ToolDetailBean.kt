/*
 * Holds a key, display name and icon URL, and makes them Parcelable by hand: writeToParcel writes
 * the three strings in a fixed order that CREATOR reads back in that same order.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ToolDetailBean(

    var key: String = "",
    var name: String = "",
    var iconUrl: String = "",

    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolDetailBean> {
        /**
         * Reads the strings in write order; any change to the field order must be made in both
         * methods, and the non-null assertions rely on the fields being non-nullable when written.
         */
        override fun createFromParcel(parcel: Parcel): ToolDetailBean {
            return ToolDetailBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ToolDetailBean?> {
            return arrayOfNulls(size)
        }
    }


}
