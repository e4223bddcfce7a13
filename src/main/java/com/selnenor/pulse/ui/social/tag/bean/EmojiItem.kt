/*
 * Emoji entry with a default for every field, made Parcelable by hand so it can be passed in
 * Android intents and bundles. Its fields are written and read in one fixed order.
 */
package com.selnenor.pulse.ui.social.tag.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EmojiItem(
    val id: String = "",
    val type: String = "Other",
    val url: String = "",
    val cnt: Int = 0,
    val status: Int = 0
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel exactly: three strings, then two ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(url)
        dest.writeInt(cnt)
        dest.writeInt(status)
    }

    class EmojiCreator : Parcelable.Creator<EmojiItem> {
        override fun createFromParcel(parcel: Parcel): EmojiItem {
            // The !! expects the parcel to hold the strings written above; a null in any of them
            // throws.
            return EmojiItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EmojiItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EmojiItem> =  EmojiCreator()
    }

}
