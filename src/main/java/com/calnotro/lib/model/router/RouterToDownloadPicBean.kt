/*
 * Wraps one image string, named img for Gson, so it can be passed through a Parcel; the parcel
 * holds just that string.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RouterToDownloadPicBean(
    @SerializedName("img") val img: String = "",
) : Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(img)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ToDownloadPicBeanCreator : Parcelable.Creator<RouterToDownloadPicBean> {
        override fun createFromParcel(parcel: Parcel): RouterToDownloadPicBean {
            return RouterToDownloadPicBean(
                img = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RouterToDownloadPicBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterToDownloadPicBean> =
            ToDownloadPicBeanCreator()
    }
}
