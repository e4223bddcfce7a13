/*
 * Holds a route priority as a type and name pair. It writes both strings to a Parcel and reads
 * them back in the same order.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SwapRoutePriorityBean(
        val type: String = "",
        val name: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapRoutePriorityBean> = object : Parcelable.Creator<SwapRoutePriorityBean> {

            // Kotlin evaluates arguments left to right, so the first read fills type and the
            // second fills name, matching the write order; swapping the constructor parameters
            // would silently exchange the values.
            override fun createFromParcel(parcel: Parcel): SwapRoutePriorityBean {
                return SwapRoutePriorityBean(
                        parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SwapRoutePriorityBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
