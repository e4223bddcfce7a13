/*
 * Carries a nullable user id and three nullable strings through a Parcel. The id goes first behind
 * a presence marker, then the strings in declaration order, and CREATOR reads them back in the
 * same order.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NftOwnerBean(
    var userId: Int? = 0,
    var userNickname: String? = "",
    var name: String? = "",
    var profileUrl: String? = ""
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only the marker 0, and any other id writes marker 1 followed by the id,
        // so userId 7 becomes 1, 7. The reader checks the marker before reading a second Int.
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userId?.let { dest.writeInt(it) }
        }
        dest.writeString(userNickname)
        dest.writeString(name)
        dest.writeString(profileUrl)
    }

    override fun toString(): String {
        return "NftOwnerBean(userId=$userId, userNickname=$userNickname, name=$name, profileUrl=$profileUrl)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NftOwnerBean> {
            override fun createFromParcel(parcel: Parcel): NftOwnerBean {
                return NftOwnerBean(
                    userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    userNickname = parcel.readString(),
                    name = parcel.readString(),
                    profileUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NftOwnerBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
