/*
 * Holds a share search result, optional group and user lists, and moves it through a Parcel. Each
 * list is written as a 0/1 presence flag, then its size, then each element written inline by its
 * own writeToParcel. createFromParcel reverses this with each type's CREATOR, so reads must follow
 * the write order exactly.
 */
package com.selnenor.pulse.ui.social.group.search.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.bean.SearchUserInfo
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo

@Keep
data class ShareSearchResultBean(
    val groupList: List<GroupInfo>? = null,
    val userList: List<SearchUserInfo>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes a single 0. Otherwise 1, the size and the items follow, so two groups
        // write 1, 2, group, group.
        if (groupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupList.size)
            for (item in groupList) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (userList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userList.size)
            for (item in userList) {
                // Users are written inline with no class marker, unlike writeParcelable, so the
                // reader must know the element type in advance.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareSearchResultBean?> {
        override fun createFromParcel(dest: Parcel): ShareSearchResultBean {
            return ShareSearchResultBean(
                if (dest.readInt() == 0) null else ArrayList<GroupInfo>().apply {
                    val size = dest.readInt()
                    repeat(size) {
                        add(GroupInfo.CREATOR.createFromParcel(dest))
                    }
            }, if (dest.readInt() == 0) null else ArrayList<SearchUserInfo>().apply {
                    val size = dest.readInt()
                    repeat(size) {
                        // SearchUserInfo.CREATOR parses exactly the bytes its writeToParcel wrote,
                        // keeping the parcel aligned.
                        add(SearchUserInfo.CREATOR.createFromParcel(dest))
                    }
                })
        }

        override fun newArray(size: Int): Array<ShareSearchResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
