/*
 * Carries a message id, its creation time, an animation switch and two optional values through a
 * Parcel. writeToParcel and CREATOR walk the fields in the same order, and a presence marker comes
 * before the nullable Long.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MoveToMessageBean(
    val messageId: Long,
    val messageCreatedAt: Long,
    val withAnimation: Boolean,
    val redPacketId: Long? = null,
    val source: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(messageId)
        dest.writeLong(messageCreatedAt)
        // The flag travels as an Int, 1 or 0, and the reader treats any nonzero Int as true.
        dest.writeInt(if (withAnimation) 1 else 0)
        // A marker of 0 alone means null, and a marker of 1 is followed by the Long: redPacketId
        // 42 writes 1 then 42, while null writes only 0.
        if (redPacketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(redPacketId)
        }
        dest.writeString(source)
    }

    override fun toString(): String {
        return "MoveToMessageBean(messageId=$messageId, messageCreatedAt=$messageCreatedAt, withAnimation=$withAnimation, redPacketId=$redPacketId, source=$source)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoveToMessageBean> {
            override fun createFromParcel(parcel: Parcel): MoveToMessageBean {
                return MoveToMessageBean(
                    messageId = parcel.readLong(),
                    messageCreatedAt = parcel.readLong(),
                    withAnimation = parcel.readInt() != 0,
                    redPacketId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    source = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MoveToMessageBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
