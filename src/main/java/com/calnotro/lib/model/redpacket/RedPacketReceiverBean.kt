/*
 * Holds one page of red packet claim records and flattens it into an Android Parcel. writeToParcel
 * and the nested creator must handle the same fields in the same order. Each nullable field is
 * preceded by an int flag: 0 means null and 1 means present. Each row is written in
 * RedPacketReceiverInfoBean's own layout.
 */
package com.calnotro.lib.model.redpacket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

/**
 * 红包领取流水
 */
@Keep
data class RedPacketReceiverBean(
    val total: Int? = null,
    val nextToken: String? = null,
    val rows: List<RedPacketReceiverInfoBean>? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RedPacketReceiverBean> = RedPacketReceiverBeanCreator()
    }

    override fun describeContents() = 0

    /**
     * 将类中字段写入到Parcel中，方便后面读取
     * @param flags
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        dest.writeString(nextToken)
        if (rows == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many rows follow, and the rows carry no null flag of
            // their own.
            dest.writeInt(rows.size)
            for (item in rows) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    class RedPacketReceiverBeanCreator : Parcelable.Creator<RedPacketReceiverBean> {
        /**
         * 将Parcel transform to this class
         * @param parcel
         * @return RedPacketReceiverBean
         */
        override fun createFromParcel(parcel: Parcel): RedPacketReceiverBean {
            val total = if (parcel.readInt() == 0) null
            else parcel.readInt()
            val nextToken = parcel.readString()

            // Example: total 5 with an empty list writes 1, 5, the string, 1, 0. Reading that back
            // gives 5 and an empty list, not null.
            val rows = if (parcel.readInt() == 0) {
                null
            } else {
                val length = parcel.readInt()
                ArrayList<RedPacketReceiverInfoBean>(length).apply {
                    for (i in 0 until length) {
                        add(RedPacketReceiverInfoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return RedPacketReceiverBean(total, nextToken, rows)
        }

        override fun newArray(size: Int): Array<RedPacketReceiverBean?> = arrayOfNulls(size)
    }
}
