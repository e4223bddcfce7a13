/*
 * Wraps a single nullable code string so that it can cross an Android Parcel. writeToParcel writes
 * that one string and the private constructor reads it back.
 */
package com.calnotro.lib.model.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TagUserStateCodeBean(
    val code: String? = null,
) : Parcelable {
    private constructor(
        source: Parcel,
    ) : this(
        code = source.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagUserStateCodeBean> =
            object : Parcelable.Creator<TagUserStateCodeBean> {
                override fun createFromParcel(source: Parcel): TagUserStateCodeBean =
                    TagUserStateCodeBean(source)

                override fun newArray(size: Int): Array<TagUserStateCodeBean?> =
                    arrayOfNulls(size)
            }
    }
}
