/*
 * Carries the fields needed to share a red packet through an Android Parcel, and every field is
 * nullable. Nullable strings go straight through writeString. Each nullable Long is written as an
 * int presence flag, followed by the value only when it is present. createFromParcel must read
 * that flag first, and the field order on both sides must match exactly.
 */
package com.calnotro.im.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RedPacketShareBean(
    val redPacketId: Long? = null,
    val tokenSymbol: String? = null,
    val tokenIcon: String? = null,
    val greeting: String? = null,
    val groupName: String? = null,
    val groupId: Long? = null,
    val channelUrl: String? = null,
    val createAt: Long? = null,
    val messageId: String? = null,
    val chain: String? = null,
    val referralCode: String? = null


) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RedPacketShareBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketShareBean {
            // Example: with groupId null, the writer emits only int 0, so the reader sees 0 and
            // skips readLong. With groupId 42, it emits 1 and then 42L, and the reader returns 42.
            return RedPacketShareBean(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RedPacketShareBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable longs are written with a presence flag first
        if (redPacketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(redPacketId!!)
        }
        dest.writeString(tokenSymbol)
        dest.writeString(tokenIcon)
        dest.writeString(greeting)
        dest.writeString(groupName)
        // This uses the same flag layout as redPacketId. Moving this write without moving the
        // matching read shifts every later field.
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(groupId!!)
        }
        dest.writeString(channelUrl)
        if (createAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createAt!!)
        }
        dest.writeString(messageId)
        dest.writeString(chain)
        // referralCode is the last value written and must stay the last value read in
        // createFromParcel.
        dest.writeString(referralCode)
    }
}
