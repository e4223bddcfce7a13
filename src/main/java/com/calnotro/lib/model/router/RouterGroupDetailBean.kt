/*
 * Carries an optional group ID through a Parcel as one string, written by writeToParcel and read
 * back by GroupDetailCreator.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterGroupDetailBean(
    val groupId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterGroupDetailBean> = GroupDetailCreator()
    }

    class GroupDetailCreator : Parcelable.Creator<RouterGroupDetailBean> {
        override fun createFromParcel(source: Parcel): RouterGroupDetailBean {
            // readString returns null when null was written, so a bean built without a groupId is
            // rebuilt without one.
            return RouterGroupDetailBean(
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<RouterGroupDetailBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
    }
}
