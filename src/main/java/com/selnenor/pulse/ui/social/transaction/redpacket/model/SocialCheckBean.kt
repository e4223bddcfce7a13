/*
 * Carries four nullable Boolean flags and a nullable list of SocialMediaCheckBean items, and moves
 * them between components as an Android Parcelable. writeToParcel and SocialCheckBeanCreator must
 * agree on field order and encoding, because a Parcel stores no field names. Each Boolean is
 * written as a presence int and then a 0/1 value. The list is written as a presence int, a count,
 * and then each element in the element type's own layout.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SocialCheckBean(
    val onlyNewUsers: Boolean? = false,
    val onlyNewUsersSatisfied: Boolean? = false,
    val onlyForOwnerInvite: Boolean? = false,
    val onlyForOwnerInviteSatisfied: Boolean? = false,
    val socialShares: List<SocialMediaCheckBean>? = listOf()
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly, since reordering either side shifts
     * every later read onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Boolean takes one int (0), while a non-null Boolean takes two ints, a 1 marker
        // and then its value. For example, true writes 1,1 and false writes 1,0, so null stays
        // distinct from false after the round trip.
        if (onlyNewUsers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (onlyNewUsers) 1 else 0)
        }
        if (onlyNewUsersSatisfied == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (onlyNewUsersSatisfied) 1 else 0)
        }
        if (onlyForOwnerInvite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (onlyForOwnerInvite) 1 else 0)
        }
        if (onlyForOwnerInviteSatisfied == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (onlyForOwnerInviteSatisfied) 1 else 0)
        }
        if (socialShares == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many records follow. An
            // empty list writes 1,0 with no elements, unlike null, which writes only 0.
            dest.writeInt(socialShares.size)
            for (bean in socialShares) {
                // Elements are written inline with no per-item marker, so reading depends on
                // SocialMediaCheckBean.CREATOR consuming exactly what this call writes.
                bean.writeToParcel(dest,flags)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when recreating the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SocialCheckBean> = SocialCheckBeanCreator()
    }

    class SocialCheckBeanCreator : Parcelable.Creator<SocialCheckBean> {
        override fun createFromParcel(parcel: Parcel): SocialCheckBean {
            // Any nonzero marker means present, and then a second int is read, with nonzero
            // meaning true.
            val onlyNewUsers =
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            val onlyNewUsersSatisfied =
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }

            val onlyForOwnerInvite =
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }

            val onlyForOwnerInviteSatisfied =
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }

            val socialShares = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    // The size read from the parcel is used as the initial capacity, so the list
                    // does not need to grow while it is filled.
                    val socialMediaBeanList = ArrayList<SocialMediaCheckBean>(size)
                    var i = 0
                    while (i < size) {
                        socialMediaBeanList.add(SocialMediaCheckBean.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    socialMediaBeanList
                }
            }
            return SocialCheckBean(
                onlyNewUsers = onlyNewUsers,
                onlyNewUsersSatisfied = onlyNewUsersSatisfied,
                onlyForOwnerInvite = onlyForOwnerInvite,
                onlyForOwnerInviteSatisfied = onlyForOwnerInviteSatisfied,
                socialShares = socialShares
            )
        }

        override fun newArray(size: Int): Array<SocialCheckBean?> {
            return arrayOfNulls(size)
        }
    }

}
