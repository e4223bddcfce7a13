/*
 * Holds a nullable total and a nullable list of SocialUserInfo rows and parcels them field by
 * field. Each field is preceded by a 0/1 presence flag, and the list is also preceded by its size,
 * so createFromParcel reads the values back in the same order.
 */
package com.selnenor.pulse.ui.social.personal.follow.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class FollowListReqBean @JvmOverloads constructor(
    var total: Int? = null,
    var rows: MutableList<SocialUserInfo>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        }
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many readParcelable calls
            // to make. For a null total and two rows the parcel holds 0, 1, 2, then both users.
            parcel.writeInt(rows!!.size)
            rows?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowListReqBean> {
        override fun createFromParcel(parcel: Parcel): FollowListReqBean {

            val total: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val list: MutableList<SocialUserInfo>?
            if (parcel.readInt() != 0) {
                val rowSize = parcel.readInt()
                list = ArrayList(rowSize)
                repeat(rowSize) {
                    // This class's loader is used to resolve the SocialUserInfo class named in
                    // each parcelled entry.
                    list.add(parcel.readParcelable(FollowListReqBean::class.java.classLoader))
                }
            } else {
                list = null
            }

            return FollowListReqBean(total, list)
        }

        override fun newArray(size: Int): Array<FollowListReqBean?> {
            return arrayOfNulls(size)
        }
    }
}
