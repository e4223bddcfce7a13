/*
 * Holds a share option's type, icon and name and sends them through a Parcel as int, int, then
 * string.
 */
package com.calnotro.lib.model.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ShareCardItemData(
    val type: Int,
    val icon: Int,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(icon)
        dest.writeString(name)
    }

    class ShareCardItemDataCreator : Parcelable.Creator<ShareCardItemData> {
        override fun createFromParcel(parcel: Parcel): ShareCardItemData {
            // Arguments are positional, so the reads must follow writeToParcel's order of type,
            // icon, then name; name is non-null when written, which keeps the !! from firing.
            return ShareCardItemData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShareCardItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareCardItemData> =
            ShareCardItemDataCreator()
    }
}
