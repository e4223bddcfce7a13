/*
 * Carries three int fields and a group name between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor use the same order: three ints, then one
 * string.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SocialMysteryBox(
    val capacity: Int = 0,
    val applyNum: Int = 0,
    val rewardRv: Int = 0,
    val groupName: String = "",
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(capacity)
        parcel.writeInt(applyNum)
        parcel.writeInt(rewardRv)
        // groupName is non-null, so the written string is never null, and the constructor's !! on
        // readString depends on that.
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SocialMysteryBox> {
        override fun createFromParcel(parcel: Parcel): SocialMysteryBox {
            return SocialMysteryBox(parcel)
        }

        override fun newArray(size: Int): Array<SocialMysteryBox?> {
            return arrayOfNulls(size)
        }
    }
}
