/*
 * Carries one page of gallery results (a count, a continuation token and a row list) and moves it
 * through an Android Parcel. writeToParcel and the private Parcel constructor must stay in step:
 * every field is written and read in the same order, and each nullable non-string field is
 * preceded by a 0/1 presence flag.
 */
package com.calnotro.lib.model.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TagAiGenerateGalleryListBean(
    val total: Int? = null,
    val nextToken: String? = null,
    val rows: List<TagAiGenerateGalleryBean>? = null,
) : Parcelable {
    /**
     * Named arguments are evaluated from top to bottom, so the reads consume the parcel in the
     * same order that writeToParcel wrote it.
     */
    private constructor(
        source: Parcel,
    ) : this(
        total = if (source.readInt() == 0) null else source.readInt(),
        nextToken = source.readString(),
        rows = when (source.readInt() == 0) {
            true -> null
            false -> {
                // The size follows the presence flag. For example, two rows arrive as 1, 2 and
                // then both rows, each read back with the row type's own CREATOR.
                val size = source.readInt()
                ArrayList<TagAiGenerateGalleryBean>(size).also { target ->
                    repeat(size) {
                        target.add(TagAiGenerateGalleryBean.CREATOR.createFromParcel(source))
                    }
                }
            }
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (total) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(total)
            }
        }
        dest.writeString(nextToken)
        when (rows) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(rows.size)
                rows.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagAiGenerateGalleryListBean> =
            object : Parcelable.Creator<TagAiGenerateGalleryListBean> {
                override fun createFromParcel(source: Parcel): TagAiGenerateGalleryListBean =
                    TagAiGenerateGalleryListBean(source)

                override fun newArray(size: Int): Array<TagAiGenerateGalleryListBean?> =
                    arrayOfNulls(size)
            }
    }
}
