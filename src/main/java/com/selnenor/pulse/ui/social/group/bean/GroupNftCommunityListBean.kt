/*
 * Carries a total count and an optional list of NFT community entries through a Parcel. The rows
 * list is written as a presence flag, then its size, then each entry inline. createFromParcel
 * reads the same sequence to rebuild an ArrayList.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class GroupNftCommunityListBean(
    var total: Int = 0,
    var rows: List<GroupNftCommunityBean>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GroupNftCommunityListBean> {
        override fun createFromParcel(parcel: Parcel): GroupNftCommunityListBean {
            return GroupNftCommunityListBean(
                parcel.readInt(),
                if(parcel.readInt() == 0) null else {
                    // The count also sizes the ArrayList up front, so it must be read before any
                    // entry.
                    val count = parcel.readInt()
                    ArrayList<GroupNftCommunityBean>(count).apply {
                        for (i in 0 until count) {
                            add(GroupNftCommunityBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GroupNftCommunityListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // Flag 0 keeps null separate from an empty list. An empty list writes 1 and then size 0,
        // so it reads back as empty.
        if(rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rows?.size?:0)
            rows?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
