/*
 * Writes the social limits of a condition, two nullable booleans and a nullable share list, into a
 * Parcel. Each field is written as a presence int, then its payload only when nonnull. The
 * constructor reads the same three slots in the same order, which keeps null distinct from false
 * or from an empty list.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SocialBean(
    val onlyNewUsers: Boolean? = false,
    val onlyForOwnerInvite: Boolean? = false,
    val socialShares: List<SocialMediaBean>? = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Boolean>().apply {
            // The temporary list holds at most one value, so firstOrNull returns null when the
            // presence int was 0 and the decoded boolean otherwise.
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }?.let(::add)
        }.firstOrNull(),
        mutableListOf<Boolean>().apply {
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }?.let(::add)
        }.firstOrNull(),
        mutableListOf<List<SocialMediaBean>>().apply {
            // Presence 1 followed by size 0 restores an empty list, whereas presence 0 leaves the
            // wrapper empty and the field comes back null.
            if (parcel.readInt() != 0) {
                val list = mutableListOf<SocialMediaBean>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(SocialMediaBean.CREATOR.createFromParcel(parcel))
                    }
                }
                add(list)
            }
        }.takeIf { it.isNotEmpty() }?.first()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (onlyNewUsers == null) 0 else 1)
        onlyNewUsers?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (onlyForOwnerInvite == null) 0 else 1)
        onlyForOwnerInvite?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (socialShares == null) 0 else 1)
        socialShares?.let {
            dest.writeInt(it.size)
            it.forEach { data -> data.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialBean> {
        override fun createFromParcel(parcel: Parcel): SocialBean {
            return SocialBean(parcel)
        }

        override fun newArray(size: Int): Array<SocialBean?> {
            return arrayOfNulls(size)
        }
    }

}
