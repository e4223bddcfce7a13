/*
 * Carries an IM user id, a nickname and an icon URL, and parcels them as three strings in a fixed
 * order that createFromParcel reads back by position.
 */
package com.selnenor.pulse.ui.social.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Member(var imUserId:String?="",var nickName:String?="",var userIconUrl:String?=""):Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.imUserId)
        dest.writeString(this.nickName)
        dest.writeString(this.userIconUrl)
    }
    companion object CREATOR :
        Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            // Arguments are evaluated left to right, so the reads line up with imUserId, nickName,
            // then userIconUrl.
            return Member((parcel.readString()),(parcel.readString()),(parcel.readString()))
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls<Member>(size)
        }

    }
}
