/*
 * Holds the fields of a generated-image popup entry and moves them through an Android Parcel.
 * Strings are written directly, while each nullable Long and Int field gets a leading 0/1 presence
 * flag. The private constructor reads the fields back in the same order that writeToParcel writes
 * them, so adding or reordering a field means changing both methods together.
 */
package com.calnotro.lib.model.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TagAiGeneratePopupBean(
    val id: String? = null,
    val type: String? = null,
    val activityTag: String? = null,
    val socialName: String? = null,
    val no: Long? = null,
    val imageUrl: String? = null,
    val cardUrl: String? = null,
    val unMintCount: Int? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
) : Parcelable {
    /**
     * The reads must mirror writeToParcel field for field. A flag read that is skipped or added
     * shifts every later value.
     */
    private constructor(
        source: Parcel,
    ) : this(
        id = source.readString(),
        type = source.readString(),
        activityTag = source.readString(),
        socialName = source.readString(),
        no = if (source.readInt() == 0) null else source.readLong(),
        imageUrl = source.readString(),
        cardUrl = source.readString(),
        unMintCount = if (source.readInt() == 0) null else source.readInt(),
        startTime = if (source.readInt() == 0) null else source.readLong(),
        endTime = when (source.readInt() == 0) {
            true -> null
            false -> source.readLong()
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(activityTag)
        dest.writeString(socialName)
        // A present no of 42 is written as Int 1 and then Long 42. An absent one writes only Int
        // 0, and the reader then skips the readLong.
        when (no) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(no)
            }
        }
        dest.writeString(imageUrl)
        dest.writeString(cardUrl)
        when (unMintCount) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(unMintCount)
            }
        }
        // startTime and endTime use the same flag scheme, so either bound can be absent on its
        // own.
        when (startTime) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(startTime)
            }
        }
        when (endTime) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(endTime)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagAiGeneratePopupBean> =
            object : Parcelable.Creator<TagAiGeneratePopupBean> {
                override fun createFromParcel(source: Parcel): TagAiGeneratePopupBean =
                    TagAiGeneratePopupBean(source)

                override fun newArray(size: Int): Array<TagAiGeneratePopupBean?> =
                    arrayOfNulls(size)
            }
    }
}
