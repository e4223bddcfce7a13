/*
 * Holds a chat channel's identity, its app and device details, a group id and a new-channel flag,
 * and moves them through a Parcel. writeToParcel first writes four strings. Each nullable object
 * or number after them gets a 1/0 presence int, followed by its value when present. The Parcel
 * constructor must read in exactly this order, and Kotlin evaluates its arguments left to right,
 * which keeps each flag ahead of its value.
 */
package com.selnenor.pulse.ui.social.c2c.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo

@Keep
data class C2CChannelInfoBean(
    val channelId: String? = null,
    var channelUrl: String? = null,
    val channelType: String? = null,
    val channelName: String? = null,
    var chatAPPInfo: ChatAPPInfo? = null,
    var deviceInfo: C2CDeviceInfoBean? = null,
    var groupId:Int? = null,
    var isNewChannel: Boolean? = false
) : Parcelable {
    /**
     * Each nullable slot reads its presence int first; 0 means null, and nothing more is read for
     * that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ChatAPPInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else C2CDeviceInfoBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() ,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
        parcel.writeString(channelUrl)
        parcel.writeString(channelType)
        parcel.writeString(channelName)
        if (chatAPPInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no class name, so the constructor reads it
            // back through ChatAPPInfo.CREATOR directly.
            chatAPPInfo!!.writeToParcel(parcel, flags)
        }
        if (deviceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deviceInfo!!.writeToParcel(parcel, flags)
        }
        if(groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupId!!)
        }
        // The Boolean uses two ints, presence and then 1 for true or 0 for false, so false is read
        // back as false, not as null.
        if(isNewChannel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNewChannel == true) 1 else 0)
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<C2CChannelInfoBean> {
        override fun createFromParcel(parcel: Parcel): C2CChannelInfoBean {
            return C2CChannelInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<C2CChannelInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
