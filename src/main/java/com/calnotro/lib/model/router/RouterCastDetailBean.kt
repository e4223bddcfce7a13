/*
 * Packs a group ID and a feed ID into a Parcel and rebuilds them from it, and writeToParcel and
 * CastDetailCreator must handle the two strings in the same order.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterCastDetailBean(
    /**
     * 信息流所在群ID
     */
    val groupId: String = "",

    /**
     * 信息流ID
     */
    val feedId: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterCastDetailBean> = CastDetailCreator()
    }

    class CastDetailCreator : Parcelable.Creator<RouterCastDetailBean> {
        override fun createFromParcel(source: Parcel): RouterCastDetailBean {
            // Reads groupId and then feedId, matching the write order; the !! throws if the parcel
            // holds a null string, which writeToParcel never writes because both properties are
            // non-null.
            return RouterCastDetailBean(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RouterCastDetailBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(feedId)
    }
}
