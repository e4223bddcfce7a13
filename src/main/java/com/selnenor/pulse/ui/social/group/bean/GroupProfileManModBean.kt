/*
 * Carries one page of group members through a Parcel: a total, the token for the next page and an
 * optional member list. writeToParcel and CREATOR.createFromParcel use the same order: total,
 * nextToken, presence flag, size, then each GroupMember inline.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.group.profile.GroupMember

import java.util.ArrayList

@Keep
data class GroupProfileManModBean(
    val total: Int = 0,

    val nextToken: String? = null,

    val rows: MutableList<GroupMember>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GroupProfileManModBean> {
        override fun createFromParcel(parcel: Parcel): GroupProfileManModBean {
            return GroupProfileManModBean(
                parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<GroupMember>(count).apply {
                        for (i in 0 until count) {
                            // Each member reads its own fields in turn from the shared parcel, so
                            // GroupMember's write order must match its CREATOR.
                            add(GroupMember.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GroupProfileManModBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // writeString and readString carry null, so a missing nextToken needs no flag.
        parcel.writeString(nextToken)
        if(rows == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(rows.size)
            rows.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
