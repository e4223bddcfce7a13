/*
 * Carries one link string, empty by default, that can be written to and rebuilt from a Parcel.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DragonConfig(
    val tgLink: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tgLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DragonConfig> =
            object : Parcelable.Creator<DragonConfig> {
                override fun createFromParcel(source: Parcel): DragonConfig {
                    // The writer always writes tgLink, which is non-null, so the !! below only
                    // throws if the parcel data was not written by writeToParcel.
                    val tgLink = source.readString()
                    return DragonConfig(
                        tgLink!!,
                    )
                }

                override fun newArray(size: Int): Array<DragonConfig?> = arrayOfNulls(size)
            }
    }
}
