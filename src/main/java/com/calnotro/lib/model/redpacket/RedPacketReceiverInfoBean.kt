/*
 * Describes one claim of a red packet and flattens it into an Android Parcel in declaration order.
 * Strings go straight through writeString, which accepts null. The nullable Long and Boolean
 * fields first get a 0/1 presence int. RedPacketReceiverBean writes these records back to back
 * inside its own parcel, so any change to order or encoding here also changes that outer layout
 * and must be mirrored in createFromParcel.
 */
package com.calnotro.lib.model.redpacket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 领取红包记录
 */
@Keep
data class RedPacketReceiverInfoBean(
    val claimId: String? = null,
    val redPacketId: Long? = null,
    val userId: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val walletAddress: String? = null, //领取者地址
    val amount: String? = null,
    val tokenSymbol: String? = null,
    val chain: String? = null,
    val claimTime: Long? = null,
    val status: String? = null,
    val isLuckyKing: Boolean? = null, //是否运气最佳
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RedPacketReceiverInfoBean> = RedPacketReceiverInfoBeanCreator()
    }

    override fun describeContents() = 0

    /**
     * 将类中字段写入到Parcel中，方便后面读取
     * @param flags
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(claimId)
        // The presence int is written even for null, so the reader always consumes one int before
        // deciding whether a long follows.
        if (redPacketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(redPacketId)
        }
        dest.writeString(userId)
        dest.writeString(nickName)
        dest.writeString(avatar)
        dest.writeString(walletAddress)
        dest.writeString(amount)
        dest.writeString(tokenSymbol)
        dest.writeString(chain)
        if (claimTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(claimTime)
        }
        dest.writeString(status)
        if (isLuckyKing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints: null gives 0, true gives 1 then 1, and false gives 1 then
            // 0.
            dest.writeInt(if (isLuckyKing) 1 else 0)
        }
    }

    class RedPacketReceiverInfoBeanCreator : Parcelable.Creator<RedPacketReceiverInfoBean> {
        /**
         * 将Parcel transform to this class
         * @param parcel
         * @return RedPacketReceiverInfoBean
         */
        override fun createFromParcel(parcel: Parcel): RedPacketReceiverInfoBean {
            val claimId = parcel.readString()
            val redPacketId = if (parcel.readInt() == 0) null
                else parcel.readLong()
            val userId = parcel.readString()
            val nickName = parcel.readString()
            val avatar = parcel.readString()
            val walletAddress = parcel.readString()
            val amount = parcel.readString()
            val tokenSymbol = parcel.readString()
            val chain = parcel.readString()
            val claimTime = if (parcel.readInt() == 0) null
                else parcel.readLong()
            val status = parcel.readString()
            // Any nonzero second int reads as true, matching the 1 written for true.
            val isLuckyKing = if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            // Arguments are positional, so they must stay in the constructor's declaration order.
            return RedPacketReceiverInfoBean(claimId, redPacketId, userId, nickName, avatar, walletAddress,
                amount, tokenSymbol, chain, claimTime, status, isLuckyKing)
        }

        override fun newArray(size: Int): Array<RedPacketReceiverInfoBean?> = arrayOfNulls(size)
    }
}
