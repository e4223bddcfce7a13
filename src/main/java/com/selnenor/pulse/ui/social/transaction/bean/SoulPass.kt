/*
 * A Parcelable pair of an optional int status and an optional string id, written and read in the
 * same order: the status behind a 0/1 presence flag, then the id string.
 */
package com.selnenor.pulse.ui.social.transaction.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SoulPass(val status: Int? = null, val soulPassId: String? = null) : Parcelable {
    // The status is preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 flag marks a null status, and 1 is followed by the value, which matches the
        // constructor's readInt check.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(soulPassId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoulPass> {
        override fun createFromParcel(parcel: Parcel): SoulPass {
            return SoulPass(parcel)
        }

        override fun newArray(size: Int): Array<SoulPass?> {
            return arrayOfNulls(size)
        }
    }
}
