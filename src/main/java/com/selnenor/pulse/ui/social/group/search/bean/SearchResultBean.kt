/*
 * Holds a combined search result, optional group and user lists plus an item type, and moves it
 * through a Parcel. Each list is written as a 0/1 presence flag, then its size and items, so a
 * null list and an empty list stay distinct. createFromParcel must consume fields in exactly the
 * order writeToParcel produced them.
 */
package com.selnenor.pulse.ui.social.group.search.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class SearchResultBean(
    val groupList: List<GroupInfo>? = null,
    val userList: List<SocialUserInfo>? = null,
    val itemType: Int,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 then 0, so it comes back empty rather
        // than null.
        if (groupList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupList.size)
            for (item in groupList) {
                // Groups are written inline with no per-item marker, so the reader must call
                // GroupInfo.CREATOR directly.
                item.writeToParcel(dest, flags)
            }
        }
        if (userList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userList.size)
            for (item in userList) {
                // Users go through writeParcelable, which adds type information that
                // readParcelable later uses with the class loader.
                dest.writeParcelable(item, flags)
            }
        }
        // itemType comes last, after both lists, and is therefore the final read.
        dest.writeInt(itemType)
    }

    companion object CREATOR :Parcelable.Creator<SearchResultBean?> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(dest: Parcel): SearchResultBean {
            // The group block, the user block and itemType are read in write order, since argument
            // evaluation runs left to right.
            return SearchResultBean(
                if (dest.readInt() == 0) null else ArrayList<GroupInfo>().apply {
                    val size = dest.readInt()
                    repeat(size) {
                        add(GroupInfo.CREATOR.createFromParcel(dest))
                    }
            }, (if (dest.readInt() == 0) null else ArrayList<SocialUserInfo?>().apply {
                    val size = dest.readInt()
                    repeat(size) {
                        add(dest.readParcelable(SearchResultBean::class.java.classLoader))
                    }
                }) as List<SocialUserInfo>?, dest.readInt())
        }

        override fun newArray(size: Int): Array<SearchResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
