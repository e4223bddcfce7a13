/*
 * Carries an optional Boolean result as a Parcelable. It is encoded as a presence int followed,
 * when present, by 1 or 0.
 */
package com.calnotro.lib.model.im

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IMGroupOptResultBean(
    val result: Boolean? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IMGroupOptResultBean> {
            override fun createFromParcel(parcel: Parcel) =
                IMGroupOptResultBean(if (parcel.readInt() == 0) null else parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<IMGroupOptResultBean>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (result == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (result) 1 else 0)
        }
    }
}
