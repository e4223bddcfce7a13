/*
 * Moves a red packet history summary and its item list through a Parcel. Each nullable number and
 * the list is written behind a 0/1 presence int, and createFromParcel reads everything back in the
 * same order, so the writer and reader must change together.
 */
package com.calnotro.lib.model.redpacket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RedPacketHistoryBean(
    val totalCount: Int? = null,
    val totalFiatAmount: String? = null,
    val luckyCount: Int? = null,
    val items: List<RedPacketHistoryItemBean>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (totalCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCount)
        }
        dest.writeString(totalFiatAmount)
        if (luckyCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(luckyCount)
        }
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the reader
        // keeps null and empty apart.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            // Each item writes its fields right after the size; the reader depends on every item
            // reading back exactly what it wrote.
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RedPacketHistoryBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketHistoryBean {
            val totalCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalFiatAmount = parcel.readString()
            val luckyCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Sized from the count read just before; for example, size 3 runs the loop three
                // times, and each pass reads one item's fields.
                val list = ArrayList<RedPacketHistoryItemBean>(size)
                for (i in 0 until size) {
                    list.add(RedPacketHistoryItemBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return RedPacketHistoryBean(totalCount, totalFiatAmount, luckyCount, items)
        }

        override fun newArray(size: Int): Array<RedPacketHistoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
