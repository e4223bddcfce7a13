/*
 * Carries the swap settings for route priority, bridges and exchanges as three strings. It writes
 * them to a Parcel in declaration order.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SwapSettingBean(
        val routePriority: String = "",
        val bridges: String = "",
        val exchanges: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(routePriority)
        dest.writeString(bridges)
        dest.writeString(exchanges)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapSettingBean> = object : Parcelable.Creator<SwapSettingBean> {

            // Arguments are evaluated left to right, so the three reads fill routePriority,
            // bridges and exchanges in the order they were written; reordering the parameters
            // would mix the values up without any error.
            override fun createFromParcel(parcel: Parcel): SwapSettingBean {
                return SwapSettingBean(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SwapSettingBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
