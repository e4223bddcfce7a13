/*
 * Holds one chat search hit, an optional group and an optional user plus an integer item type, and
 * flattens it to a Parcel and rebuilds it.
 */
package com.selnenor.pulse.ui.social.group.search.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class SearchChatResultBean (
    val group: GroupInfo? = null,
    val user: SocialUserInfo? = null,
    val itemType: Int,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // GroupInfo is written inline rather than through writeParcelable, so a 0/1 presence flag
        // goes first and the reader checks it before parsing a group.
        if (group == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            group.writeToParcel(dest, flags)
        }
        dest.writeParcelable(user, flags)
        dest.writeInt(itemType)
    }

    companion object CREATOR : Parcelable.Creator<SearchChatResultBean> {
        override fun createFromParcel(parcel: Parcel): SearchChatResultBean {
            // Reads mirror writeToParcel exactly: flag, group, user, then itemType. Kotlin
            // evaluates these arguments left to right, which keeps that order.
            return SearchChatResultBean(
                if (parcel.readInt() == 0) null else GroupInfo.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(SearchChatResultBean::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchChatResultBean?> {
            return arrayOfNulls(size)
        }

    }
}
