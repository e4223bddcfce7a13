/*
 * Carries a nullable count and writes it to a Parcel as a presence flag followed by the value, so
 * null survives the round trip.
 */
package com.selnenor.pulse.ui.social.personal.follow.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FollowCountBean @JvmOverloads constructor(
    val count: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowCountBean> {

        /**
         * Reads the flag first: 0 gives null, and any other value means the next int is the count.
         * For count 5 the parcel holds 1 then 5.
         */
        override fun createFromParcel(parcel: Parcel): FollowCountBean {
            return FollowCountBean(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<FollowCountBean?> {
            return arrayOfNulls(size)
        }
        
    }
}
