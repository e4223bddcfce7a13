/*
 * Carries one ranking entry (balance, rank, display name and avatar URL) as a Parcelable. Each
 * nullable Int is written as a presence flag, followed by the value only when it is present, and
 * createFromParcel reads back that same layout.
 */
package com.selnenor.pulse.ui.social.group.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SimpleImGroupRank (
    val balance: Int?,
    val rank: Int?,
    var nickName: String = "",
    var avatarUrl: String = ""
) : Parcelable {
    /**
     * For example, balance = null and rank = 5 write 0, then 1 and 5, then the two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(balance)
        }
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rank)
        }
        dest.writeString(nickName)
        dest.writeString(avatarUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleImGroupRank> {
        override fun createFromParcel(parcel: Parcel): SimpleImGroupRank {
            // Each flag is read first, and when it is 0 the value read is skipped, so the reads
            // stay aligned with what writeToParcel wrote.
            return SimpleImGroupRank(
                balance = if (parcel.readInt() == 0) null else parcel.readInt(),
                rank = if (parcel.readInt() == 0) null else parcel.readInt(),
                nickName = parcel.readString()!!,
                avatarUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out SimpleImGroupRank?> {
            return arrayOfNulls(size)
        }
    }
}
