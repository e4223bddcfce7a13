/*
 * Holds a url and a loadMethod string that Gson can fill from JSON and that can pass through a
 * Parcel, written and read in the order url then loadMethod.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RouterH5Bean(
    @SerializedName("url")
    val url: String = "",
    val loadMethod: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterH5Bean> = H5Creator()
    }

    class H5Creator : Parcelable.Creator<RouterH5Bean> {
        override fun createFromParcel(source: Parcel): RouterH5Bean {
            return RouterH5Bean(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RouterH5Bean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(loadMethod)
    }
}
