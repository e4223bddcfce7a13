package com.selnenor.pulse.ui.social.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.calnotro.lib.model.user.PulseUserInfo

@Keep
class SearchUserInfo(var hasJoined : Boolean? =false):PulseUserInfo(),Parcelable{
    /**
     * Writes a presence flag, then 1 for true or 0 for false. createFromParcel reads both ints
     * back, so null, true and false all round-trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasJoined == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (hasJoined!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchUserInfo> {
        override fun createFromParcel(parcel: Parcel): SearchUserInfo {
            return SearchUserInfo(if(parcel.readInt()==0){
                null
            }else{
                 parcel.readInt() != 0
            })
        }
        override fun newArray(parcel: Int): Array<SearchUserInfo?> {
            return arrayOfNulls(parcel)
        }
    }

}
