/*
 * Describes one bridge channel for a cross-chain swap, with a choose flag for selection, and
 * implements Parcelable by hand; writing and reading must keep the same field order.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 跨链交易的桥交易渠道
 */
@Keep
data class SwapCrossBridgesBean(
    val key: String = "",
    val logoUrl: String = "",
    val name: String = "",
    var choose: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(logoUrl)
        dest.writeString(name)
        // choose is stored as 1 or 0, and createFromParcel turns any non-zero value back into
        // true.
        dest.writeInt(if (choose) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SwapCrossBridgesBean> {
        override fun createFromParcel(parcel: Parcel): SwapCrossBridgesBean {
            // Reads key, logoUrl, name, then choose, the order writeToParcel used; the !! throws
            // if a string comes back null.
            return SwapCrossBridgesBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SwapCrossBridgesBean?> {
            return arrayOfNulls(size)
        }
    }
}
