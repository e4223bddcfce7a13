/*
 * Holds one page of banned group members along with nextKey, an int the parcel carries ahead of
 * the list. The list is written as a presence flag, then its size, then each member's fields in
 * order, and createFromParcel rebuilds it from that layout.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GroupBanUserListBean(
    var nextKey: Int = 0,
    var banList: List<GroupBanUserOperatorBean>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nextKey)
        banList
            ?.let {
                dest.writeInt(1)
                // A null list writes only the 0 flag, while an empty one writes 1 then size 0, so
                // the reader keeps the two apart.
                dest.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<GroupBanUserListBean> {
        override fun createFromParcel(parcel: Parcel): GroupBanUserListBean {
            return GroupBanUserListBean(
                nextKey = parcel.readInt(),
                banList = if (parcel.readInt() == 0) null else {
                    // 读数组类型，例如：List<Bean>

                    val size = parcel.readInt()
                    ArrayList<GroupBanUserOperatorBean>(size).apply {
                        for (i in 0 until size) {
                            add(GroupBanUserOperatorBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GroupBanUserListBean?> {
            return arrayOfNulls(size)
        }
    }
}
