/*
 * Carries one status string that can cross process or component boundaries as a Parcelable,
 * written and read back as a single string.
 */
package com.calnotro.im.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IMInitEvent(val status: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<IMInitEvent> {
        override fun createFromParcel(parcel: Parcel): IMInitEvent {
            // status is non-null, so writeToParcel always writes a non-null string, and reading it
            // back in the same order satisfies the assertion.
            return IMInitEvent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IMInitEvent?> {
            return arrayOfNulls(size)
        }
    }
}
