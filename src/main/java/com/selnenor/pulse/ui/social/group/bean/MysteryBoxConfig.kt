/*
 * Carries two link strings and two on/off flags through a Parcel. The strings are written first
 * and the flags after them as 1 or 0 Ints, and CREATOR reads them back in that order.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MysteryBoxConfig(
    val mysteryLink: String = "",
    val groupLink: String = "",
    val start: Boolean = false,
    val end: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mysteryLink)
        dest.writeString(groupLink)
        dest.writeInt(if (start) 1 else 0)
        dest.writeInt(if (end) 1 else 0)
    }

    override fun toString(): String {
        return "MysteryBoxConfig(mysteryLink=$mysteryLink, groupLink=$groupLink, start=$start, end=$end)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MysteryBoxConfig> {
            override fun createFromParcel(parcel: Parcel): MysteryBoxConfig {
                // The non-null assertions depend on writeToParcel having written the two non-null
                // String fields. A parcel holding null in either slot would throw here.
                return MysteryBoxConfig(
                    mysteryLink = parcel.readString()!!,
                    groupLink = parcel.readString()!!,
                    start = parcel.readInt() != 0,
                    end = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<MysteryBoxConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
