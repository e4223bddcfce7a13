/*
 * Bundles the social rules with optional asset rules for parcelling. The SocialBean block is
 * always written first, then a presence int, and then the ParamsAssetsBean block only when assets
 * is nonnull.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ParamsConditionBean(
    val social: SocialBean = SocialBean(),
    val assets: ParamsAssetsBean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        SocialBean.createFromParcel(parcel),
        parcel.readInt().takeIf { it != 0 }?.let { ParamsAssetsBean.createFromParcel(parcel) },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        social.writeToParcel(dest, flags)
        dest.writeInt(if (assets == null) 0 else 1)
        assets?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParamsConditionBean> {
        override fun createFromParcel(parcel: Parcel): ParamsConditionBean {
            return ParamsConditionBean(parcel)
        }

        override fun newArray(size: Int): Array<ParamsConditionBean?> {
            return arrayOfNulls(size)
        }
    }

}
