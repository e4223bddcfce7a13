/*
 * Carries an edited image and its caption text through an Android Parcel, with the image written
 * first and the text second; CREATOR reads them back in that order.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.bean.EditImageBean

@Keep
open class ShareImagePostExtraInfo(
    var image: EditImageBean,
    open var text: String = ""
) : PostExtraInfo, Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Image fields go first, so createFromParcel must call EditImageBean's creator before
        // reading the text.
        image.writeToParcel(dest, flags)
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareImagePostExtraInfo> =
            object : Parcelable.Creator<ShareImagePostExtraInfo> {
                override fun createFromParcel(parcel: Parcel): ShareImagePostExtraInfo {
                    val image = EditImageBean.CREATOR.createFromParcel(parcel)
                    val content = parcel.readString()
                    // A null text in the parcel throws instead of falling back to the empty
                    // default.
                    return ShareImagePostExtraInfo(image, content!!)
                }

                override fun newArray(size: Int): Array<out ShareImagePostExtraInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
