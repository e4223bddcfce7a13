/*
 * Describes a direct-message channel (its id, url, type, name, creation time, group id,
 * new-channel flag, linked app info, target group and user) and serializes it to a Parcel.
 * Nullable scalars are written with a 0/1 presence flag ahead of the value. The nested ChatAPPInfo
 * and GroupItemBean are written inline through their own writeToParcel after a flag, and are read
 * back through their CREATOR, so their layout becomes part of this one. The reader must consume
 * values in exactly the order the writer produced them.
 */
package com.selnenor.pulse.ui.social.c2c.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class DMChannelInfo(
    // 私聊频道ID
    val channelId: String? = null,
    // 私聊连接
    var channelUrl: String? = null,
    // 私聊type
    val channelType: String? = null,
    // 私聊名称
    val channelName: String? = null,
    // 私聊创建时间
    val createAt: Long? = null,
    var groupId: Int? = null,
    // 是否是新建的私聊频道
    var isNewChannel: Boolean? = false,
    var chatAPPInfo: ChatAPPInfo? = null,
    // 目标群组信息
    var groupInfo: GroupItemBean? = null,
    var userInfo: SocialUserInfo? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        dest.writeString(channelUrl)
        dest.writeString(channelType)
        dest.writeString(channelName)
        // For example, a createAt value is written as the int 1 followed by the long, and null is
        // written as a lone 0.
        if (createAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createAt)
        }
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId!!)
        }
        if (isNewChannel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNewChannel!!) 1 else 0)
        }
        // The inline write records no class name, so the flag alone tells the reader whether to
        // call ChatAPPInfo.CREATOR.
        if (chatAPPInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chatAPPInfo?.writeToParcel(dest, flags)
        }
        if (groupInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            groupInfo?.writeToParcel(dest, flags)
        }
        // writeParcelable stores null and the class name itself, so no separate flag is written
        // for userInfo.
        dest.writeParcelable(userInfo, flags)

    }

    companion object CREATOR : Parcelable.Creator<DMChannelInfo> {
        override fun createFromParcel(parcel: Parcel): DMChannelInfo {
            return parcel.run {
                // Kotlin evaluates arguments in the order they appear at the call site, so these
                // named arguments must stay in the parcel's write order even though names would
                // allow any order.
                DMChannelInfo(
                    channelId = readString(),
                    channelUrl = readString(),
                    channelType = readString(),
                    channelName = readString(),
                    createAt = if (readInt() == 0) null else readLong(),
                    groupId = if (readInt() == 0) null else readInt(),
                    isNewChannel = if (readInt() == 0) null else readInt() != 0,
                    chatAPPInfo = if (readInt() == 0) null else ChatAPPInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    groupInfo = if (readInt() != 0) {
                        // The check here is written as != 0 rather than == 0, but it has the same
                        // meaning as the other flags: non-zero means a GroupItemBean follows.
                        GroupItemBean.CREATOR.createFromParcel(parcel)
                    } else null,
                    userInfo = readParcelable(DMChannelInfo::class.java.classLoader)
                )
            }
        }

        /**
         * Returns an array of null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<DMChannelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
