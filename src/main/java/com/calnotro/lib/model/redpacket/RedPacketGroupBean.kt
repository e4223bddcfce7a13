/*
 * Carries one group's id, name, joined flag and two tencent fields through a Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, because Parcel reads are
 * positional.
 */
package com.calnotro.lib.model.redpacket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RedPacketGroupBean(
    val groupId: String? = null,
    val groupName: String? = null,
    var groupJoined: Boolean? = null,
    var tencentGroupType: String? = null,
    var tencentGroupId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(groupName)
        // null marker first, then the value itself
        val joined = groupJoined
        if (joined == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // True writes 1 then 1, and false writes 1 then 0; the reader turns the second int
            // back into a Boolean with != 0.
            dest.writeInt(if (joined) 1 else 0)
        }
        dest.writeString(tencentGroupType)
        dest.writeString(tencentGroupId)
    }

    companion object CREATOR : Parcelable.Creator<RedPacketGroupBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketGroupBean {
            return RedPacketGroupBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RedPacketGroupBean?> {
            return arrayOfNulls(size)
        }
    }
}
