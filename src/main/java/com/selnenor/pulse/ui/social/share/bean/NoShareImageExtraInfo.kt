/*
 * Holds an edited image and text content as extra data for an image share post, writing both to a
 * Parcel in a fixed order that CREATOR reads back in the same order.
 */
package com.selnenor.pulse.ui.social.share.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo

@Keep
data class NoShareImageExtraInfo(
    var imageUrl: EditImageBean,
    var content: String = ""
) : ShareImagePostExtraInfo(imageUrl, content), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        imageUrl.writeToParcel(dest, flags)
        dest.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoShareImageExtraInfo> {
        override fun createFromParcel(parcel: Parcel): NoShareImageExtraInfo {
            // Fields must be read image first, then string, matching writeToParcel; an empty
            // content round-trips as an empty string.
            return NoShareImageExtraInfo(EditImageBean.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoShareImageExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
