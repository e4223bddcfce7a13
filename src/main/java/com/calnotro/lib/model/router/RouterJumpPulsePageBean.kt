/*
 * Carries a page string and a tab index through a Parcel, writing the string before the int and
 * reading them back in the same order.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterJumpPulsePageBean(
    val page: String = "",
    val tab: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterJumpPulsePageBean> = JumpPulsePageCreator()
    }

    class JumpPulsePageCreator : Parcelable.Creator<RouterJumpPulsePageBean> {
        override fun createFromParcel(source: Parcel): RouterJumpPulsePageBean {
            // The read order must match writeToParcel; the !! throws on a null string, which a
            // non-null page never writes.
            return RouterJumpPulsePageBean(
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<RouterJumpPulsePageBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page)
        dest.writeInt(tab)
    }
}
