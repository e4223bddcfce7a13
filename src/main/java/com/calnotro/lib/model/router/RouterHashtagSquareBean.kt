/*
 * Carries a hashtag string and its tag ID through a Parcel, writing hashTag before tagId and
 * reading them back in that order.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterHashtagSquareBean(
    val hashTag: String = "",
    /*话题的id*/
    val tagId: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterHashtagSquareBean> = HashtagSquareCreator()
    }

    class HashtagSquareCreator : Parcelable.Creator<RouterHashtagSquareBean> {
        override fun createFromParcel(source: Parcel): RouterHashtagSquareBean {
            // Both reads use !!, so a parcel holding a null string throws here, and writeToParcel
            // only writes non-null values, so a parcel it wrote does not.
            return RouterHashtagSquareBean(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RouterHashtagSquareBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hashTag)
        dest.writeString(tagId)
    }
}
