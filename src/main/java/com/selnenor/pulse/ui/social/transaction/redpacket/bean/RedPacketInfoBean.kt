/*
 * Holds the details of one red packet and moves them through an Android Parcel. writeToParcel
 * writes the fields one after another, and CREATOR.createFromParcel reads them back in the same
 * order as constructor arguments. The two lists must stay in step: adding, removing or reordering
 * a field on one side only shifts every later read. Nullable numbers, the Boolean and condition
 * are written as a 0/1 presence flag, followed by the value only when the flag is 1.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ParamsConditionBean
import com.calnotro.lib.model.redpacket.RedPacketGroupBean
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class RedPacketInfoBean(
    val redPacketId: Long = 0L,
    val blockchainRedPacketId: String = "",
    val type: String = "RANDOM",
    val title: String? = null,
    val greeting: String? = null,
    val tokenIcon: String? = null,
    val totalAmount: String? = null,
    val totalCount: Int = 0,
    val claimedCount: Int = 0,
    val claimedAmount: String? = null,
    val decimals: Int? = 8,
    val remainAmount: String? = null,
    val remainCount: Int = 0,
    val tokenSymbol: String? = null,
    val tokenAddress: String? = null,
    val chain: String? = null,
    val status: String = "FAILED",
    val showStatus: String? = null,
    val sender: SocialUserInfo? = null,
    val condition: ParamsConditionBean? = null,
    val claimStatus: String? = "INIT",
    val receivedAmount: String? = null, // 自己领取的数量
    val createTime: Long = 0L,
    val expireTime: Long = 0L,
    val isGasFree: Boolean? = false,
    val group: RedPacketGroupBean? = null,
    val messageId: String? = null,
    val msgCreatedAt: Long? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(redPacketId)
        dest.writeString(blockchainRedPacketId)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(greeting)
        dest.writeString(tokenIcon)
        dest.writeString(totalAmount)
        dest.writeInt(totalCount)
        dest.writeInt(claimedCount)
        dest.writeString(claimedAmount)
        // For example, decimals = 8 writes 1 then 8, while null writes only 0; the reader checks
        // that flag before reading the value.
        if (decimals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(decimals)
        }
        dest.writeString(remainAmount)
        dest.writeInt(remainCount)
        dest.writeString(tokenSymbol)
        dest.writeString(tokenAddress)
        dest.writeString(chain)
        dest.writeString(status)
        dest.writeString(showStatus)
        // sender is written with writeParcelable, so the reader gets it back with readParcelable
        // and the bean's class loader.
        dest.writeParcelable(sender, flags)
        if (condition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // condition is written inline through its own writeToParcel rather than
            // writeParcelable. This is why the reader calls ParamsConditionBean.CREATOR directly
            // after reading the flag.
            condition.writeToParcel(dest, flags)
        }
        dest.writeString(claimStatus)
        dest.writeString(receivedAmount)
        dest.writeLong(createTime)
        dest.writeLong(expireTime)
        if (isGasFree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This gives three states: 0 means null, 1 then 0 means false, and 1 then 1 means
            // true.
            dest.writeInt(if (isGasFree) 1 else 0)
        }
        dest.writeParcelable(group, flags)
        dest.writeString(messageId)
        if (msgCreatedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(msgCreatedAt)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Falls back to "INIT" when claimStatus is null, which matches the constructor default.
     */
    val rpClaimStatus
        get() = claimStatus ?: "INIT"

    /**
     * Typed as Any, it yields the sender's userId, or 0L when the sender or the id is null.
     */
    val senderId: Any
        get() = sender?.userId ?: 0L

    val senderNickName: String
        get() = sender?.nickName ?: ""

    /**
     * Android looks up the Parcelable factory through this companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<RedPacketInfoBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketInfoBean {
            // Arguments are read by position in constructor order. The !! on the second, third and
            // seventeenth strings (blockchainRedPacketId, type, status) throws if a parcel holds
            // null there; this bean never writes null there, because those fields are non-null.
            return RedPacketInfoBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(RedPacketInfoBean::class.java.classLoader),
                if (parcel.readInt() == 0) null else ParamsConditionBean.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(RedPacketInfoBean::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong())
        }

        /**
         * The array starts filled with nulls, which is why its element type is nullable.
         */
        override fun newArray(size: Int): Array<RedPacketInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
