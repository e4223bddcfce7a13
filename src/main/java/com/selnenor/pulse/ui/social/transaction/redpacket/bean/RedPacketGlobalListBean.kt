/*
 * Holds one page of red packet list results: the total count, a token for fetching the next page,
 * and the rows, all carried as a Parcelable. The rows are written as a presence flag, then their
 * count, then each item through its own writeToParcel. CREATOR reverses these steps, so a null
 * list stays null and an empty list stays empty. For example, two rows write 1, 2 and then both
 * items, while null rows write only 0.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class RedPacketGlobalListBean(
    var total: Int = 0,
    var nextToken: String? = null,
    var rows: List<RedPacketInfoBean>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeString(nextToken)
        if (rows == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items so the reader knows how many to read back.
            dest.writeInt(rows!!.size)
            rows!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketGlobalListBean> =
            object : Parcelable.Creator<RedPacketGlobalListBean> {
                override fun createFromParcel(parcel: Parcel): RedPacketGlobalListBean {
                    val total = parcel.readInt()
                    val nextToken = parcel.readString()
                    // The list is rebuilt as an ArrayList sized to the stored count.
                    val rows: ArrayList<RedPacketInfoBean>?
                    if (parcel.readInt() == 0) {
                        rows = null
                    } else {
                        val size = parcel.readInt()
                        rows = ArrayList(size)
                        for (i in 0 until size) {
                            // Each item must read exactly what its writeToParcel wrote, or the
                            // next item starts at the wrong position.
                            rows.add(RedPacketInfoBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return RedPacketGlobalListBean(total, nextToken, rows)
                }

                override fun newArray(size: Int): Array<RedPacketGlobalListBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
