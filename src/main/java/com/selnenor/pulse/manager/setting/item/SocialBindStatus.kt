/*
 * Describes a social account binding by source, profile name and profile id, and writes itself
 * into a Parcel by hand so it can be passed between Android components.
 */
package com.selnenor.pulse.manager.setting.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SocialBindStatus(
    val source: String = "",
    val socialProfileName: String = "",
    val socialProfileId: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, because a Parcel is read
     * back in sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(socialProfileName)
        dest.writeString(socialProfileId)
    }

    companion object CREATOR : Parcelable.Creator<SocialBindStatus> {
        /**
         * Each !! throws if a string read back is null; strings written by writeToParcel come from
         * non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): SocialBindStatus {
            return SocialBindStatus(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SocialBindStatus?> {
            return arrayOfNulls(size)
        }
    }
}
