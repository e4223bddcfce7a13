/*
 * Holds one group member's profile and carries it between Android components as a Parcelable.
 * writeToParcel writes every property in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order, because a Parcel stores values by position, not by name. Required
 * strings are read with !!, so a parcel holding null in one of those slots fails with a
 * NullPointerException.
 */
package com.selnenor.pulse.ui.social.group.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GroupMember (
    val clientId: Int,
    val imUserId: String,
    val email: String,
    val nickName: String,
    val address: String? = null,
    val pulseAddress: String?,
    val cleanedNickName: String,
    val bio: String? = null,
    val profileUrl: String?,
    val backdropUrl: String? = null,
    val status: Int,
    val userMsgBgColor: String,
    val mark: Int,
    val supplier: String,
    val accessToken: String,
    val createTime: String,
    val updateTime: String,
    val website: String?,
    var isOwner: Boolean = false,
    var socialAcctName: String? = null,
) : Parcelable {
    /**
     * A property added or moved here must be added or moved at the same position in
     * createFromParcel, or every later read picks up the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(clientId)
        dest.writeString(imUserId)
        dest.writeString(email)
        dest.writeString(nickName)
        dest.writeString(address)
        dest.writeString(pulseAddress)
        dest.writeString(cleanedNickName)
        dest.writeString(bio)
        dest.writeString(profileUrl)
        dest.writeString(backdropUrl)
        dest.writeInt(status)
        dest.writeString(userMsgBgColor)
        dest.writeInt(mark)
        dest.writeString(supplier)
        dest.writeString(accessToken)
        dest.writeString(createTime)
        dest.writeString(updateTime)
        dest.writeString(website)
        // The Boolean goes out as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeString(socialAcctName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupMember> {
        override fun createFromParcel(parcel: Parcel): GroupMember {
            // Kotlin evaluates named arguments in the order they are written, so these reads run
            // top to bottom and match the write order above.
            return GroupMember(
                clientId = parcel.readInt(),
                imUserId = parcel.readString()!!,
                email = parcel.readString()!!,
                nickName = parcel.readString()!!,
                address = parcel.readString(),
                pulseAddress = parcel.readString(),
                cleanedNickName = parcel.readString()!!,
                bio = parcel.readString(),
                profileUrl = parcel.readString(),
                backdropUrl = parcel.readString(),
                status = parcel.readInt(),
                userMsgBgColor = parcel.readString()!!,
                mark = parcel.readInt(),
                supplier = parcel.readString()!!,
                accessToken = parcel.readString()!!,
                createTime = parcel.readString()!!,
                updateTime =  parcel.readString()!!,
                website = parcel.readString(),
                isOwner = parcel.readInt() != 0,
                socialAcctName = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<out GroupMember?> {
            return arrayOfNulls(size)
        }
    }
}
