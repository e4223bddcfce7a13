/*
 * Holds three integer counts and moves them through an Android Parcel. writeToParcel and CREATOR
 * handle the fields in the same fixed order, and both sides must keep that order matched.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ModeratorItem constructor(
    val groupMember: Int = 50,
    val applyCount: Int = 1,
    val rewards: Int = 1,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(groupMember)
        dest.writeInt(applyCount)
        dest.writeInt(rewards)
    }

    /**
     * Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
     * Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<ModeratorItem> {
        override fun createFromParcel(parcel: Parcel): ModeratorItem {
            return ModeratorItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ModeratorItem?> {
            return arrayOfNulls(size)
        }
    }
}
