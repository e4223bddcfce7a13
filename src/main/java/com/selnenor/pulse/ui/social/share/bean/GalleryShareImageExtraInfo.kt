/*
 * Carries a gallery image and its id for sharing, and writes them to a Parcel in a fixed order:
 * the image fields first, then the id string.
 */
package com.selnenor.pulse.ui.social.share.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo

@Keep
data class GalleryShareImageExtraInfo(
    var galleryImage: EditImageBean,
    var imageId: String,
): ShareImagePostExtraInfo(galleryImage), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this same order, so both sides must change together.
        galleryImage.writeToParcel(dest, flags)
        dest.writeString(imageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryShareImageExtraInfo> {
        override fun createFromParcel(parcel: Parcel): GalleryShareImageExtraInfo {
            // A null id in the parcel makes the !! throw instead of building the object.
            return GalleryShareImageExtraInfo(
                EditImageBean.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GalleryShareImageExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
