/*
 * Carries a guide banner's position, three text lines and an Int resource id, and implements
 * Parcelable by hand so it can be flattened into and rebuilt from a Parcel.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WalletGuideBannerBean(
    val pos: Int = 0,
    val title: String = "",
    val subTitle: String = "",
    val subTitle2: String = "",
    val resId: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel keeps no field names, so this write order must match the read order in
     * createFromParcel exactly; swapping two strings here would swap them silently.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pos)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(subTitle2)
        dest.writeInt(resId)
    }

    class GuideBannerCreator : Parcelable.Creator<WalletGuideBannerBean> {
        override fun createFromParcel(parcel: Parcel) = WalletGuideBannerBean(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<WalletGuideBannerBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletGuideBannerBean> = GuideBannerCreator()
    }
}
