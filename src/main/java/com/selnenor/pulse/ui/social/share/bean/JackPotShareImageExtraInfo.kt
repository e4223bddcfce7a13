/*
 * Carries an image, a raffle id and a text that overrides the parent's text, and writes them to a
 * Parcel in the order image, id, text.
 */
package com.selnenor.pulse.ui.social.share.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo

@Keep
data class JackPotShareImageExtraInfo(
    var oneYuanImage: EditImageBean,
    var oneYuanRaffleId: Long,
    override var text: String
): ShareImagePostExtraInfo(oneYuanImage), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this same order, so adding a field means changing both sides.
        oneYuanImage.writeToParcel(dest, flags)
        dest.writeLong(oneYuanRaffleId)
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JackPotShareImageExtraInfo> {
        override fun createFromParcel(parcel: Parcel): JackPotShareImageExtraInfo {
            // A null text in the parcel makes the !! throw instead of building the object.
            return JackPotShareImageExtraInfo(
                EditImageBean.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<JackPotShareImageExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
