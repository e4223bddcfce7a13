/*
 * Describes one claim of a red packet, covering the claimer, the sender, the amount, the token,
 * the chain, the transaction hash and the status, and carries it between Android components as a
 * Parcelable. writeToParcel writes every field in constructor order. It puts an int presence flag
 * before the optional nested person info and writes booleans as ints. CREATOR reads the values
 * back in that same order and passes them straight into the constructor. Any new field must be
 * written and read at the same position in both.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.transaction.bean.PulsePersonInfo

/**
 * 红包领取者信息
 */
@Keep
data class Receiver(
    val userInfo: PulsePersonInfo? = null,
    val claimId: String? = null,// 领取id
    val redPacketId: String? = null,// 红包id
    val imMsgId: String? = null,// 消息id
    val userId: Int = 0,
    val username: String? = null,
    val avatar: String? = null,
    val walletAddress: String? = null,
    val senderId: String? = null,
    val senderName: String? = null,
    val senderAvatar: String? = null,
    val title: String? = null,
    val greeting: String? = null,
    val amount: String? = null,
    val tokenSymbol: String? = null,
    val chain: String? = null,
    val claimTime: Long = 0,
    val txHash: String? = null,
    val status: String = "PENDING",
    val isLuckyKing: Boolean = false,
    val dismissed: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a presence flag first: 0 means null, and 1 means the nested person info follows.
        // CREATOR checks this flag before it reads the nested object.
        if (userInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userInfo.writeToParcel(dest, flags)
        }
        dest.writeString(claimId)
        dest.writeString(redPacketId)
        dest.writeString(imMsgId)
        dest.writeInt(userId)
        dest.writeString(username)
        dest.writeString(avatar)
        dest.writeString(walletAddress)
        dest.writeString(senderId)
        dest.writeString(senderName)
        dest.writeString(senderAvatar)
        dest.writeString(title)
        dest.writeString(greeting)
        dest.writeString(amount)
        dest.writeString(tokenSymbol)
        dest.writeString(chain)
        // claimTime is a Long, so it is written with writeLong and must be read with readLong in
        // the same slot.
        dest.writeLong(claimTime)
        dest.writeString(txHash)
        // status is non-null and defaults to "PENDING", which is why the reader asserts non-null
        // with !!.
        dest.writeString(status)
        // Booleans are stored as ints, with true written as 1; the reader treats any nonzero value
        // as true.
        dest.writeInt(if (isLuckyKing) 1 else 0)
        dest.writeInt(if (dismissed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Receiver> = object : Parcelable.Creator<Receiver> {
            // Arguments are positional. If they get out of step with writeToParcel, every later
            // field reads the wrong bytes, for example a String read where the Long claimTime was
            // written.
            override fun createFromParcel(parcel: Parcel): Receiver {
                return Receiver(
                    if (parcel.readInt() == 0) null else PulsePersonInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Receiver?> = arrayOfNulls(size)
        }
    }
}
