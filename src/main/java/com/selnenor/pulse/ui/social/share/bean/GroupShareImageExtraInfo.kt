/*
 * Carries an image and a group id for sharing, and writes them to a Parcel in a fixed order: the
 * image fields first, then the id.
 */
package com.selnenor.pulse.ui.social.share.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo

@Keep
data class GroupShareImageExtraInfo(
    var redPacketImage: EditImageBean,
    var groupId: Long,
): ShareImagePostExtraInfo(redPacketImage), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this same order, so both sides must change together.
        redPacketImage.writeToParcel(dest, flags)
        dest.writeLong(groupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupShareImageExtraInfo> {
        override fun createFromParcel(parcel: Parcel): GroupShareImageExtraInfo {
            // The group id is read as a long, matching writeLong, right after the image.
            return GroupShareImageExtraInfo(
                EditImageBean.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<GroupShareImageExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
