/*
 * Tag id and name pair, made Parcelable by hand so it can travel in Android intents and bundles.
 */
package com.selnenor.pulse.ui.social.tag.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HashTagBean(
    val tagId: String = "",
    val tagName: String = ""
): Parcelable {
    override fun describeContents(): Int  = 0

    /**
     * Writes the id, then the name. HashTagCreator reads them back in the same order, so swapping
     * either side would mix the fields up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagId)
        dest.writeString(tagName)
    }

    class HashTagCreator : Parcelable.Creator<HashTagBean> {
        override fun createFromParcel(parcel: Parcel): HashTagBean {
            return HashTagBean(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<HashTagBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HashTagBean> = HashTagCreator()
    }
}
