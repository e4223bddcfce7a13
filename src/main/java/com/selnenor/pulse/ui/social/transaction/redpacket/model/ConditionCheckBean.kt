/*
 * Bundles an optional eligibility flag, SocialCheckBean data and optional AssetsCheckBean data for
 * sending through a Parcel. Each nullable field is preceded by an int presence marker, and CREATOR
 * reads the fields in the same order they are written.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConditionCheckBean(
    val eligible: Boolean? = false,
    val social: SocialCheckBean = SocialCheckBean(),
    val assets: AssetsCheckBean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // eligible takes two ints: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (eligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (eligible) 1 else 0)
        }
        social.writeToParcel(dest, flags)
        if (assets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assets.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConditionCheckBean> {
            override fun newArray(size: Int): Array<ConditionCheckBean?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): ConditionCheckBean =
                ConditionCheckBean(
                    eligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    social = SocialCheckBean.CREATOR.createFromParcel(parcel),
                    assets = if (parcel.readInt() == 0) null else AssetsCheckBean.CREATOR.createFromParcel(parcel),
                )
        }
    }
}
