/*
 * Data class describing a shared group (ids, name, category, profile image, member avatars,
 * referral code) that can travel inside a Parcel. writeToParcel writes the fields in declaration
 * order, and CREATOR reads them back in that same order, so both must change together.
 */
package com.calnotro.im.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GroupShareBean(
    val groupId: String = "",
    val channelUrl: String = "",
    val groupName: String = "",
    val groupCategory: String?,
    val profileUrl: String? = "",
    val memberAvatars: List<String>? = emptyList(),
    val referralCode: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(channelUrl)
        dest.writeString(groupName)
        dest.writeString(groupCategory)
        dest.writeString(profileUrl)
        // A null avatar list is written as a length marker, so createStringArrayList below reads
        // it back as null rather than an empty list.
        dest.writeStringList(memberAvatars)
        dest.writeString(referralCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupShareBean> = object : Parcelable.Creator<GroupShareBean> {
            override fun createFromParcel(parcel: Parcel): GroupShareBean {
                // Arguments are positional and follow the write order. The non-null fields use !!,
                // which is safe only because writeToParcel never writes null for them.
                return GroupShareBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GroupShareBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
