/*
 * Bundles a SocialBean with an optional AssetsBean for sending through a Parcel. The social data
 * is written first, then a presence flag, then the assets only when the flag is 1.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConditionBean(
    val social: SocialBean = SocialBean(),
    val assets: AssetsBean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        social.writeToParcel(dest, flags)
        // A 0 flag tells the reader to skip AssetsBean parsing; writing nothing at all would shift
        // every later read.
        if (assets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assets.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConditionBean> {
            override fun newArray(size: Int): Array<ConditionBean?> = arrayOfNulls(size)

            // The arguments are read in write order: social first, then the flag, then the assets
            // if the flag is not 0.
            override fun createFromParcel(parcel: Parcel): ConditionBean =
                ConditionBean(
                    SocialBean.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AssetsBean.CREATOR.createFromParcel(parcel)
                )

        }
    }
}
