/*
 * Holds a red packet's display data and carries it across Android Parcel boundaries. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back in that same order.
 */
package com.calnotro.im.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RedPacketBean(
    val redPacketId: Long = 0,
    val tokenSymbol: String = "",
    val tokenIcon: String = "",
    val greeting: String = "",
    val status: String = "",
    val isClicked: Boolean = false,
    val receiveStatus: String = "",
    val chain: String = ""

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RedPacketBean> {
        /**
         * Reads values in exactly the order writeToParcel writes them. Each string read is
         * asserted non-null, so a parcel with a null string in any of those positions throws here.
         */
        override fun createFromParcel(parcel: Parcel): RedPacketBean {
            return RedPacketBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RedPacketBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(redPacketId)
        dest.writeString(tokenSymbol)
        dest.writeString(tokenIcon)
        dest.writeString(greeting)
        dest.writeString(status)
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isClicked) 1 else 0)
        dest.writeString(receiveStatus)
        dest.writeString(chain)
    }
}
