/*
 * Holds a source, a mutable link and a nullable satisfied flag, and is the element type that
 * SocialCheckBean parcels inside its share list. Its layout is two strings followed by the same
 * Boolean encoding: a presence int, then a 0/1 value when non-null.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SocialMediaCheckBean(
    val source: String = "",
    var link: String = "",
    val satisfied: Boolean? = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(link)
        if (satisfied == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(satisfied) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMediaCheckBean> = SocialMediaCheckBeanCreator()
    }

    class SocialMediaCheckBeanCreator : Parcelable.Creator<SocialMediaCheckBean> {
        override fun createFromParcel(parcel: Parcel): SocialMediaCheckBean {
            return SocialMediaCheckBean(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<SocialMediaCheckBean?> {
            return arrayOfNulls(size)
        }
    }

}
