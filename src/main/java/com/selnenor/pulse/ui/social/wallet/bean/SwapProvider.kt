/*
 * Holds a swap provider's icon URL, key and name, and turns them into a Parcel as three strings in
 * that order; createFromParcel reads them back in the same order.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SwapProvider(
    val iconUrl: String = "",
    val key: String = "",
    val name: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(key)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SwapProvider> {
        override fun createFromParcel(parcel: Parcel): SwapProvider {
            // The constructor binds these arguments by position, so the reads must keep the
            // iconUrl, key, name order used by writeToParcel.
            return SwapProvider(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SwapProvider?> {
            return arrayOfNulls(size)
        }

    }
}
