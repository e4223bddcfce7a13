/*
 * Describes one generated gallery entry whose fields are all optional, and moves it through a
 * Parcel. writeToParcel and the creator walk the fields in the same order; strings carry null
 * directly, while number and mintStatus use a leading presence flag. isNotMint reads only
 * mintStatus.
 */
package com.calnotro.lib.model.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TagAiGenerateGalleryBean(
    val id: String? = null,
    val activityTag: String? = null,
    val level: String? = null,
    val socialName: String? = null,
    val number: Long? = null,
    val imageUrl: String? = null,
    val mintStatus: Int? = null,
    val cardUrl: String? = null,
) : Parcelable {
    fun isNotMint(): Boolean {
        // True only when mintStatus is exactly 0; null or any other value, such as 1, gives false.
        return mintStatus != null && mintStatus == 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(activityTag)
        dest.writeString(level)
        dest.writeString(socialName)
        // Long and Int writes cannot hold null, so a 0 flag marks null and a 1 flag precedes the
        // value, for example number = 42 writes 1 then 42.
        if (number == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(number)
        }
        dest.writeString(imageUrl)
        if (mintStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mintStatus)
        }
        dest.writeString(cardUrl)
    }

    class TagAiGenerateGalleryBeanCreator : Parcelable.Creator<TagAiGenerateGalleryBean> {
        override fun createFromParcel(parcel: Parcel): TagAiGenerateGalleryBean {
            return TagAiGenerateGalleryBean(
                id = parcel.readString(),
                activityTag = parcel.readString(),
                level = parcel.readString(),
                socialName = parcel.readString(),
                number = if (parcel.readInt() == 0) null else parcel.readLong(),
                imageUrl = parcel.readString(),
                mintStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                cardUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagAiGenerateGalleryBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagAiGenerateGalleryBean> =
            TagAiGenerateGalleryBeanCreator()
    }
}
