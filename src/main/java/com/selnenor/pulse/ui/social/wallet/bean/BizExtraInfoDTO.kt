/*
 * Carries optional extra details for a wallet record, such as group, red packet and nickname
 * fields, and lets Android pass them between components as a Parcelable. writeToParcel writes
 * groupId behind an int presence flag and then the ten strings in declaration order. CREATOR reads
 * them back in that same order, so the two methods must always change together.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BizExtraInfoDTO(
    val groupId: Long? = 0,
    val groupName: String? = "",
    val groupIconUrl: String? = "",
    val redPacketRefundedAmount: String? = "",
    val redPacketType: String? = "",
    val redPacketCreatedUsername: String? = "",
    val redPacketTokenIconUrl: String? = "",
    val redPacketCreatedAddress: String? = "",
    val message: String? = "",
    val userNickName: String? = "",
    val counterpartyUserNickName: String? = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A presence flag keeps null apart from a real id: null writes only 0, while 42 writes 1
        // then 42, and the reader returns null on 0.
        if (groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(groupId!!)
        }

        // Strings carry no tags, so this order must match the constructor argument order used in
        // createFromParcel.
        parcel.writeString(groupName)
        parcel.writeString(groupIconUrl)
        parcel.writeString(redPacketRefundedAmount)
        parcel.writeString(redPacketType)
        parcel.writeString(redPacketCreatedUsername)
        parcel.writeString(redPacketTokenIconUrl)
        parcel.writeString(redPacketCreatedAddress)
        parcel.writeString(message)
        parcel.writeString(userNickName)
        parcel.writeString(counterpartyUserNickName)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BizExtraInfoDTO> {
        override fun createFromParcel(parcel: Parcel): BizExtraInfoDTO {
            return BizExtraInfoDTO(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives Parcel a null-filled array to fill when it unpacks arrays of this type.
         */
        override fun newArray(size: Int): Array<BizExtraInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
