/*
 * Holds one user's chat session tokens and IDs, and writes them into a Parcel and reads them back
 * in one fixed field order.
 */
package com.selnenor.pulse.ui.social.group.tab.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChatAPPInfo(
    val onlyReadSessionToken: String = "",
    val onlyReadImUserId: String = "",
    val applicationId: String? = "",
    val userId: Int = 0,
    val imUserId: String? = "",
    var sessionToken: String? = ""
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, because a Parcel is read
     * back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(onlyReadSessionToken)
        dest.writeString(onlyReadImUserId)
        dest.writeString(applicationId)
        dest.writeInt(userId)
        dest.writeString(imUserId)
        dest.writeString(sessionToken)
    }

    companion object CREATOR : Parcelable.Creator<ChatAPPInfo> {
        override fun createFromParcel(parcel: Parcel): ChatAPPInfo {
            // The first two reads use !!, so a null in those slots throws; writeToParcel only
            // writes non-null values there.
            return ChatAPPInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChatAPPInfo?> {
            return arrayOfNulls(size)
        }
    }

}
