/*
 * Parcels an optional red packet flag, which defaults to true, by writing a presence marker before
 * the value. This lets null survive the round trip.
 */
package com.calnotro.lib.model.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserPublicGeoBean(
    val redPacket: Boolean? = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (redPacket == null) {
            // Null is written as a single 0; a value is written as 1 followed by the flag, so true
            // becomes the ints 1 and 1.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (redPacket) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserPublicGeoBean> {
        override fun createFromParcel(parcel: Parcel): UserPublicGeoBean {
            // The reads must follow the write order: the first int says whether the value is
            // present, and the second int holds the flag.
            return UserPublicGeoBean(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserPublicGeoBean?> {
            return arrayOfNulls(size)
        }
    }

}
