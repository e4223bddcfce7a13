/*
 * Holds one red-packet marquee entry and copies it through an Android Parcel by hand.
 * writeToParcel and the private Parcel constructor must visit all seventeen fields in the same
 * order. Each nullable Long, Int or Boolean is preceded by an int flag (0 for null, 1 followed by
 * the value), while strings are written directly. CREATOR rebuilds a bean through that
 * constructor.
 */
package com.calnotro.lib.model.redpacket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RedPacketMarqueeBean(
    val redPacketId: Long? = null,
    val senderId: String? = null,
    val senderName: String? = null,
    val groupId: Int? = null,
    var tencentGroupType: String? = null,
    var tencentGroupId: String? = null,
    val groupName: String? = null,
    val amount: String? = null,
    val claimedAmount: String? = null,
    val tokenSymbol: String? = null,
    val chain: String? = null,
    val tokenIcon: String? = null,
    val createTime: Long? = 0,
    val msgCreatedAt: Long? = null,
    val messageId: String? = "",
    val tencentMessageId: String? = "",
    var groupJoined: Boolean? = null
) : Parcelable {
    /**
     * Constructor arguments are read in declaration order, so a field moved or added here must be
     * moved the same way in writeToParcel, or every later field reads the wrong bytes.
     */
    private constructor(`in`: Parcel) : this(
        if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readLong()
        },
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt()
        },
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readLong()
        },
        if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readLong()
        },
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() != 0
        }
    ) {
    }

    /**
     * A flag precedes each nullable primitive because writeLong and writeInt cannot express null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (redPacketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(redPacketId)
        }
        dest.writeString(senderId)
        dest.writeString(senderName)
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId)
        }
        dest.writeString(tencentGroupType)
        dest.writeString(tencentGroupId)
        dest.writeString(groupName)
        dest.writeString(amount)
        dest.writeString(claimedAmount)
        dest.writeString(tokenSymbol)
        dest.writeString(chain)
        dest.writeString(tokenIcon)
        if (createTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createTime)
        }
        if (msgCreatedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(msgCreatedAt)
        }
        dest.writeString(messageId)
        dest.writeString(tencentMessageId)
        if (groupJoined == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Comparing to true keeps the Boolean? test explicit; false writes 0 after the 1 flag.
            dest.writeInt(if (groupJoined == true) 1 else 0)
        }
    }

    /**
     * No file descriptors are carried, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketMarqueeBean> = RedPacketMarqueeBeanCreator()
    }

    class RedPacketMarqueeBeanCreator : Parcelable.Creator<RedPacketMarqueeBean> {
        override fun createFromParcel(`in`: Parcel): RedPacketMarqueeBean {
            return RedPacketMarqueeBean(`in`)
        }

        /**
         * Slots start as null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<RedPacketMarqueeBean?> {
            return arrayOfNulls(size)
        }
    }
}
