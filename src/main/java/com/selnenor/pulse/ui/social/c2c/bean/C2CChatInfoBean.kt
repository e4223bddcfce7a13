/*
 * Pairs a social user with a group and parcels both. The user goes through writeParcelable, which
 * stores its class name and handles null on its own. The group is written inline behind a 1/0
 * presence int.
 */
package com.selnenor.pulse.ui.social.c2c.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class C2CChatInfoBean(
    val userInfo: SocialUserInfo? = null, val groupInfo: GroupItemBean? = null
) : Parcelable {
    /**
     * Reads the user first and then the group's presence int, matching writeToParcel's order; this
     * class's loader resolves the class name that writeParcelable stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(C2CChatInfoBean::class.java.classLoader),
        if (parcel.readInt() == 0) null else GroupItemBean.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userInfo, flags)
        if (groupInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            groupInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<C2CChatInfoBean> {
        override fun createFromParcel(parcel: Parcel): C2CChatInfoBean {
            return C2CChatInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<C2CChatInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
