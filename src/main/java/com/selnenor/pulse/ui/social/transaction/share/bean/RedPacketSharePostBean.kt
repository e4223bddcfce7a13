/*
 * Carries a shared red packet post between Android components as a Parcelable, and converts it to
 * the IM layer's RedPacketShareBean. writeToParcel and ParcelCreator.createFromParcel read and
 * write the fields by hand in one fixed order. Nullable longs are framed by a presence int. Any
 * field added or reordered must change both methods the same way.
 */
package com.selnenor.pulse.ui.social.transaction.share.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.user.UserManager

import com.calnotro.im.bean.RedPacketShareBean

@Keep
data class RedPacketSharePostBean(
    val redPacketId: Long? = null,
    val tokenSymbol: String? = null,
    val memo: String? = null,
    val chain: String? = null,
    val groupName: String? = null,
    val groupId: Long? = null,
    val channelUrl: String? = null,
    val messageTime: Long? = null,
    val messageId: String? = null,
    val referralCode: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketSharePostBean> = ParcelCreator()
    }

    fun toRedPacketShareBean(): RedPacketShareBean {
        // The referral code comes from the current user, not from this bean's referralCode field.
        // A null code becomes an empty string.
        val referralCode = UserManager.currentUserInfo.referralCode ?: ""
        // The third constructor parameter is left to its default value
        return RedPacketShareBean(redPacketId = redPacketId,
            tokenSymbol = tokenSymbol,
            greeting = memo,
            groupName = groupName,
            groupId = groupId,
            channelUrl = channelUrl,
            createAt = messageTime,
            messageId = messageId,
            chain = chain,
            referralCode = referralCode)
    }

    class ParcelCreator : Parcelable.Creator<RedPacketSharePostBean> {
        override fun createFromParcel(source: Parcel): RedPacketSharePostBean {
            // Each nullable long is read as a flag int first: 0 means null, and any other value
            // means a long follows. The reads must match the write order exactly, or later fields
            // get the wrong bytes.
            return RedPacketSharePostBean(redPacketId = if (source.readInt() == 0) null else source.readLong(),
                tokenSymbol = source.readString(),
                memo = source.readString(),
                chain = source.readString(),
                groupName = source.readString(),
                groupId = if (source.readInt() == 0) null else source.readLong(),
                channelUrl = source.readString(),
                messageTime = if (source.readInt() == 0) null else source.readLong(),
                messageId = source.readString(),
                referralCode = source.readString())
        }

        /**
         * Returns an array of nulls that the framework fills.
         */
        override fun newArray(size: Int): Array<RedPacketSharePostBean?> = arrayOfNulls(size)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only 0. An id of 7 writes 1 and then 7. createFromParcel reads the same
        // pattern back.
        if (null == redPacketId) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(redPacketId)
        }
        // Strings are written directly because writeString and readString carry null themselves.
        dest.writeString(tokenSymbol)
        dest.writeString(memo)
        dest.writeString(chain)
        dest.writeString(groupName)
        if (null == groupId) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(groupId)
        }
        dest.writeString(channelUrl)
        if (null == messageTime) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(messageTime)
        }
        dest.writeString(messageId)
        dest.writeString(referralCode)
    }
}
