/*
 * Pairs a red packet image with its id as extra data for an image share post, writing the image
 * then the id to a Parcel, which CREATOR reads back in that order.
 */
package com.selnenor.pulse.ui.social.share.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo

/**
 * Only the image is forwarded to ShareImagePostExtraInfo; the id lives only in this class.
 */
@Keep
data class RedPacketShareImageExtraInfo(
    var redPacketImage: EditImageBean,
    var redPacketId: Long
) : ShareImagePostExtraInfo(redPacketImage), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        redPacketImage.writeToParcel(dest, flags)
        dest.writeLong(redPacketId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedPacketShareImageExtraInfo> {
        override fun createFromParcel(parcel: Parcel): RedPacketShareImageExtraInfo {
            // Reading the long before the image would misalign both values.
            return RedPacketShareImageExtraInfo(EditImageBean.CREATOR.createFromParcel(parcel), parcel.readLong())
        }

        override fun newArray(size: Int): Array<RedPacketShareImageExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
