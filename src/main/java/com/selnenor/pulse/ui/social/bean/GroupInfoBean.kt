/*
 * Bundles three optional group objects and parcels each one by calling that object's own
 * writeToParcel and CREATOR. writeToParcel and createFromParcel must handle the fields in the same
 * order (group info, balance rank, then member page) because the Parcel is read back in sequence.
 */
package com.selnenor.pulse.ui.social.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.group.bean.GroupProfileManModBean
import com.selnenor.pulse.ui.social.group.profile.SimpleImGroupRank

@Keep
data class GroupInfoBean(var socialGroupInfoVO:GroupItemBean?=null,var userBalanceRankResp:SimpleImGroupRank?=null,var imUserPageWrap: GroupProfileManModBean? = null):Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
        if(socialGroupInfoVO==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            socialGroupInfoVO?.writeToParcel(dest,flags)
        }
        if(userBalanceRankResp==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            userBalanceRankResp?.writeToParcel(dest,flags)
        }
        if(imUserPageWrap ==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            imUserPageWrap?.writeToParcel(dest,flags)
        }
    }
    companion object CREATOR :
        Parcelable.Creator<GroupInfoBean> {
        override fun createFromParcel(parcel: Parcel): GroupInfoBean {
            // Constructor arguments are evaluated left to right, so each readInt takes the flag
            // for the next field. A 0 gives null and reads nothing more for that field, while any
            // other value hands the Parcel to that type's creator.
            return GroupInfoBean(if(parcel.readInt()==0){
                null
            }else{
                GroupItemBean.CREATOR.createFromParcel(parcel)
            },if(parcel.readInt()==0){
                null
            }else{
                SimpleImGroupRank.CREATOR.createFromParcel(parcel)
            },if(parcel.readInt()==0){
                null
            }else{
                GroupProfileManModBean.CREATOR.createFromParcel(parcel)
            })
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GroupInfoBean?> {
           return arrayOfNulls<GroupInfoBean>(size)
        }

    }
}
