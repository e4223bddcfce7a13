/*
 * Wraps a nullable list of marquee beans and parcels it as a presence flag, then a count, then
 * each bean's fields written inline. The reading constructor calls the bean CREATOR exactly size
 * times. This works only if each bean reads back exactly the bytes its writeToParcel produced.
 */
package com.calnotro.lib.model.redpacket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class RedPacketMarqueeListBean(
    var rows: MutableList<RedPacketMarqueeBean>? = null
) : Parcelable {
    // Layout: presence flag, then size, then each bean written in place
    private constructor(`in`: Parcel) : this(
        if (`in`.readInt() == 0) {
            null
        } else {
            val size = `in`.readInt()
            // The capacity comes from the written count. A count of 0 reads back as an empty list,
            // not as null.
            val list = ArrayList<RedPacketMarqueeBean>(size)
            repeat(size) {
                list.add(RedPacketMarqueeBean.CREATOR.createFromParcel(`in`))
            }
            list
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val rows = this.rows
        if (rows == null) {
            dest.writeInt(0)
            // Returning early writes only the 0 flag, which keeps a null list distinct from an
            // empty one.
            return
        }
        dest.writeInt(1)
        dest.writeInt(rows.size)
        for (bean in rows) {
            bean.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketMarqueeListBean> =
            object : Parcelable.Creator<RedPacketMarqueeListBean> {
                override fun createFromParcel(`in`: Parcel) = RedPacketMarqueeListBean(`in`)
                override fun newArray(size: Int) = arrayOfNulls<RedPacketMarqueeListBean>(size)
            }
    }
}
