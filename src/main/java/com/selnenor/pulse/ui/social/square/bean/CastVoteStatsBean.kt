/*
 * Carries vote statistics for one period between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the five fields in the same order with the same
 * presence flags, so adding or reordering a field means changing both together. The user list is
 * written with its size first, so the reader knows how many entries to pull back.
 */
package com.selnenor.pulse.ui.social.square.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class CastVoteStatsBean(
    val totalVotes: Int? = null,
    val periodHour: String? = null,
    val earliestVotedUsers: List<SocialUserInfo>? = null,
    val periodStartTime: Long? = null,
    val periodEndTime: Long? = null
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the property into a local lets the compiler smart-cast it to a non-null Int in
        // the else branch.
        val totalVotes = totalVotes
        if (totalVotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalVotes)
        }
        // No presence flag is needed here, because Parcel.writeString records a null string itself
        // and readString returns null for it.
        dest.writeString(periodHour)
        val earliestVotedUsers = earliestVotedUsers
        if (earliestVotedUsers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list writes flag 1 and size 0, so it reads back as an empty list rather
            // than null.
            dest.writeInt(earliestVotedUsers.size)
            for (user in earliestVotedUsers) {
                dest.writeParcelable(user, flags)
            }
        }
        val periodStartTime = periodStartTime
        if (periodStartTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(periodStartTime)
        }
        val periodEndTime = periodEndTime
        if (periodEndTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(periodEndTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CastVoteStatsBean> {
            override fun createFromParcel(parcel: Parcel): CastVoteStatsBean {
                // The flag is read first; a parcel holding 1 then 42 gives totalVotes 42, while a
                // 0 gives null and consumes nothing more for this field.
                val totalVotes = if (parcel.readInt() == 0) null else parcel.readInt()
                val periodHour = parcel.readString()
                val earliestVotedUsers: ArrayList<SocialUserInfo>?
                if (parcel.readInt() == 0) {
                    earliestVotedUsers = null
                } else {
                    val size = parcel.readInt()
                    earliestVotedUsers = ArrayList(size)
                    for (i in 0 until size) {
                        // Each element is read with this class's loader and cast to
                        // SocialUserInfo, so a null element would make the cast throw.
                        earliestVotedUsers.add(
                            parcel.readParcelable<SocialUserInfo>(CastVoteStatsBean::class.java.classLoader) as SocialUserInfo
                        )
                    }
                }
                // Both times are read after the user list, matching the write order; reading them
                // earlier would misalign every later value.
                val periodStartTime = if (parcel.readInt() == 0) null else parcel.readLong()
                val periodEndTime = if (parcel.readInt() == 0) null else parcel.readLong()
                return CastVoteStatsBean(totalVotes, periodHour, earliestVotedUsers, periodStartTime, periodEndTime)
            }

            override fun newArray(size: Int): Array<CastVoteStatsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
