/*
 * Holds a source string and a mutable link, and parcels them as two strings in declaration order.
 * Parcel.writeString accepts null and readString returns it, so null values survive the round trip
 * rather than becoming the empty-string defaults.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SocialMediaBean(
    val source: String? = "",
    var link: String? = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMediaBean> = SocialMediaBeanCreator()
    }

    class SocialMediaBeanCreator : Parcelable.Creator<SocialMediaBean> {
        override fun createFromParcel(parcel: Parcel): SocialMediaBean {
            return SocialMediaBean(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialMediaBean?> {
            return arrayOfNulls(size)
        }
    }

}
