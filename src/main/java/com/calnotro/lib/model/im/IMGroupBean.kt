/*
 * Wraps an optional group id as a Parcelable. It is written and read as a single string that may
 * be null, so both sides stay symmetric.
 */
package com.calnotro.lib.model.im

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IMGroupBean(
    val groupId: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IMGroupBean> {
            override fun createFromParcel(parcel: Parcel) = IMGroupBean(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<IMGroupBean>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
    }
}
