/*
 * Extends the shared user model with a nullable hasJoined flag and parcels that flag after the
 * parent's fields. createFromParcel first parses a parent instance and then copies its fields onto
 * a new SearchUserInfo, so the read order mirrors writeToParcel, which calls super first.
 */
package com.selnenor.pulse.ui.social.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.calnotro.lib.model.user.PulseUserInfo

@Keep
class SearchUserInfo(var hasJoined : Boolean? =false):PulseUserInfo(),Parcelable{
    /**
     * Writes the inherited user fields, then a presence flag, then 1 for true or 0 for false.
     * createFromParcel reads them back in that order, so null, true and false all round-trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        if (hasJoined == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (hasJoined!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchUserInfo> {
        override fun createFromParcel(parcel: Parcel): SearchUserInfo {
            // Reads the parent's part of the Parcel, leaving the read position at the presence
            // flag.
            val user = PulseUserInfo.CREATOR.createFromParcel(parcel)
            return SearchUserInfo(if(parcel.readInt()==0){
                null
            }else{
                 // Any nonzero value reads as true, matching the 1 written for true.
                 parcel.readInt() != 0
            }).apply {
                // Only the fields listed here are copied from the parsed parent, and any other
                // parent field keeps the new instance's default.
                userId = user.userId; email = user.email; avatar = user.avatar; nickName = user.nickName
                pdSet = user.pdSet; referralType = user.referralType; address = user.address
                pulseAddress = user.pulseAddress; imUserId = user.imUserId; totalCastCount = user.totalCastCount
                totalAmount = user.totalAmount; referralCode = user.referralCode; status = user.status
                effectiveTool = user.effectiveTool; effectiveToolExpireTime = user.effectiveToolExpireTime
                official = user.official
            }
        }
        override fun newArray(parcel: Int): Array<SearchUserInfo?> {
            return arrayOfNulls(parcel)
        }
    }

}
