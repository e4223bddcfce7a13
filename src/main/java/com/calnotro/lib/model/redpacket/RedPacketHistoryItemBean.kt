/*
 * Holds one red packet history entry whose fields are all nullable, and passes it between Android
 * components as a Parcelable. writeToParcel and createFromParcel form a matched pair: the fields
 * are written and read in the same fixed order, and the flag scheme is the same on both sides.
 */
package com.calnotro.lib.model.redpacket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Every constructor parameter defaults to null, so an entry can be built with only some fields
 * set.
 */
@Keep
data class RedPacketHistoryItemBean(
    val id: Long? = null,
    val from: String? = null,
    val fromUserId: Long? = null,
    val profileUrl: String? = null,
    val tokenAmount: String? = null,
    val fiatAmount: String? = null,
    val tokenSymbol: String? = null,
    val createTime: Long? = null,
    val isLucky: Boolean? = null,
    val groupId: Long? = null,
    val groupName: String? = null,
    val claimTime: Long? = null,
    val tokenIcon: String? = null
) : Parcelable {
    /**
     * Returns 0 because only primitives and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of writes here is the wire format, so any new field must be appended at the
        // same position in both methods.
        if(id == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(id) };
        dest.writeString(from);
        if(fromUserId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(fromUserId) };
        dest.writeString(profileUrl);
        dest.writeString(tokenAmount);
        dest.writeString(fiatAmount);
        dest.writeString(tokenSymbol);
        if(createTime == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(createTime) }
        // Boolean takes two ints: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        if(isLucky == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if (isLucky) 1 else 0) }
        if(groupId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(groupId) }
        dest.writeString(groupName);
        if(claimTime == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(claimTime) }
        dest.writeString(tokenIcon);
    }

    companion object CREATOR : Parcelable.Creator<RedPacketHistoryItemBean> {

        override fun createFromParcel(parcel: Parcel): RedPacketHistoryItemBean {
            // Arguments are evaluated in order and must mirror the writes exactly. For example, a
            // null id consumes one 0 int, and then from is read next. A single misplaced read
            // shifts every later field.
            return RedPacketHistoryItemBean(
                if(parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readLong() else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
            )
        }

        /**
         * Supplies a typed array of nulls for Parcel's array and list reading.
         */
        override fun newArray(size: Int): Array<RedPacketHistoryItemBean?> {
            return arrayOfNulls(size)
        }

    }
}
