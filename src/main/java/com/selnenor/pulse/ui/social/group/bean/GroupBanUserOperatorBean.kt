/*
 * Carries one user's id, IM id, nickname, icon URL and message background colour, and is written
 * inline by the ban beans. userId is stored as a presence flag followed by the value, and the four
 * strings go in fixed order after it.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GroupBanUserOperatorBean(
    val userId: Int? = -1,
    val imUserId: String?,
    val nickname: String?,
    val userIconUrl: String?,
    val userMsgBgColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For userId 5 this writes 1 then 5; for null the let is skipped and the elvis value 0 is
        // written alone, which the reader takes as null.
        dest.writeInt(
            userId
                ?.let {
                    dest.writeInt(1)
                    it
                } ?: 0
        )
        dest.writeString(imUserId)
        dest.writeString(nickname)
        dest.writeString(userIconUrl)
        dest.writeString(userMsgBgColor)
    }

    companion object CREATOR : Parcelable.Creator<GroupBanUserOperatorBean> {
        override fun createFromParcel(parcel: Parcel): GroupBanUserOperatorBean {
            return GroupBanUserOperatorBean(
                userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                imUserId = parcel.readString(),
                nickname = parcel.readString(),
                userIconUrl = parcel.readString(),
                userMsgBgColor = parcel.readString(),

                )
        }

        override fun newArray(size: Int): Array<GroupBanUserOperatorBean?> {
            return arrayOfNulls(size)
        }
    }
}
