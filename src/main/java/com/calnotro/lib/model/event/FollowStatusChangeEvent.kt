/*
 * Carries a user's follow-relationship change as a Parcelable. It writes and reads uuid, userId
 * and relationshipStatus in that fixed order, so the object can pass between Android components.
 */
package com.calnotro.lib.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FollowStatusChangeEvent(
    val uuid: String,
    val userId: Int,
    val relationshipStatus: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowStatusChangeEvent> {
            // Reads the fields in the same order that writeToParcel wrote them. The !! throws if
            // the parcel holds a null string for uuid.
            override fun createFromParcel(parcel: Parcel) = FollowStatusChangeEvent(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<FollowStatusChangeEvent>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeInt(userId)
        dest.writeInt(relationshipStatus)
    }
}
