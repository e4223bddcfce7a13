/*
 * Holds a page of follow search results, an optional total count and an optional list of users,
 * and moves it through a Parcel. Each nullable field is written as a 0/1 presence flag followed by
 * its data, and createFromParcel reads them back in the same order.
 */
package com.selnenor.pulse.ui.social.group.search.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class SearchFollowResultBean(
    var total: Int? = 0,
    val rows: List<SocialUserInfo>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, total 3 with two rows writes 1, 3, 1, 2, then the two users.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because total is a var, so Kotlin cannot smart-cast it after the
            // null check.
            parcel.writeInt(total!!)
        }
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count precedes the items so the reader knows how many readParcelable
            // calls to make.
            parcel.writeInt(rows.size)
            for (item in rows) {
                parcel.writeParcelable(item, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchFollowResultBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SearchFollowResultBean {
            // The total must be read before the list flag, matching the write order.
            val t1 = if (parcel.readInt() == 0) null else parcel.readInt()
            val ls = if (parcel.readInt() == 0) null else ArrayList<SocialUserInfo?>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(parcel.readParcelable(SearchFollowResultBean::class.java.classLoader))
                }
            }

            // The cast is unchecked because of type erasure, so the list keeps whatever
            // readParcelable returned.
            return SearchFollowResultBean(t1, ls as List<SocialUserInfo>?)
        }

        override fun newArray(size: Int): Array<SearchFollowResultBean?> {
            return arrayOfNulls(size)
        }

    }
}
