/*
 * Wraps an optional list of recommended users and parcels it as a presence flag, a size and then
 * each element in sequence. createFromParcel reads back in exactly that order, so both sides must
 * change together.
 */
package com.selnenor.pulse.ui.social.square.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class FollowRecommendBean(var rows: List<SocialUserInfo>? = null) : Parcelable {

    // The list is written as a 0/1 presence flag, its size and then each element
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val rows = rows
        if (rows == null) {
            dest.writeInt(0)
            // When the list is null, only the flag 0 is written, and the reader stops after seeing
            // it.
            return
        }
        dest.writeInt(1)
        dest.writeInt(rows.size)
        for (user in rows) {
            dest.writeParcelable(user, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowRecommendBean> {
            override fun createFromParcel(parcel: Parcel): FollowRecommendBean {
                val rows: ArrayList<SocialUserInfo>?
                if (parcel.readInt() == 0) {
                    rows = null
                } else {
                    val size = parcel.readInt()
                    // The list is preallocated to the written size, so three users arrive as 1, 3
                    // and then three parcelables.
                    rows = ArrayList(size)
                    for (i in 0 until size) {
                        rows.add(
                            parcel.readParcelable<SocialUserInfo>(FollowRecommendBean::class.java.classLoader) as SocialUserInfo
                        )
                    }
                }
                return FollowRecommendBean(rows)
            }

            override fun newArray(size: Int): Array<FollowRecommendBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
