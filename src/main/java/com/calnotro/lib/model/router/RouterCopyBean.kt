/*
 * Wraps one content string in a Parcelable, and the creator reads back the single string that
 * writeToParcel writes.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterCopyBean(
    val content: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterCopyBean> = CopyCreator()
    }

    class CopyCreator : Parcelable.Creator<RouterCopyBean> {
        override fun createFromParcel(source: Parcel): RouterCopyBean {
            // The !! throws on a null string, which a parcel from writeToParcel never holds
            // because content is non-null.
            return RouterCopyBean(
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RouterCopyBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
    }
}
