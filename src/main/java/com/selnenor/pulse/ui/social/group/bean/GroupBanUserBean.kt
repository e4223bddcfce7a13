/*
 * Pairs a banned user with the operator who banned them. Each nullable field goes into the parcel
 * as a flag, 1 or 0, followed when 1 by the nested bean's own fields; createFromParcel reads them
 * back in the same order, bannedUser then operator.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GroupBanUserBean(
    val bannedUser: GroupBanUserOperatorBean? = null,
    val operator: GroupBanUserOperatorBean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        bannedUser
            ?.let {
                dest.writeInt(1)
                // Written inline with no class name, which is why the reader calls
                // GroupBanUserOperatorBean.CREATOR directly.
                it.writeToParcel(dest, flags)
            }
            ?: dest.writeInt(0)

        operator
            ?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
            ?: dest.writeInt(0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<GroupBanUserBean> {
        override fun createFromParcel(parcel: Parcel): GroupBanUserBean {
            return GroupBanUserBean(
                bannedUser = if (parcel.readInt() == 0) null else {
                    GroupBanUserOperatorBean.CREATOR.createFromParcel(parcel)
                },
                operator = if (parcel.readInt() == 0) null else {
                    GroupBanUserOperatorBean.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<GroupBanUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
