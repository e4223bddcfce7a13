/*
 * Holds scoring and share-point settings for the social group screens and carries them between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * the private Parcel constructor, reached through CREATOR, reads them back in exactly that order.
 * Any field that is added or reordered must therefore change in both places together.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SocialCastConfig(
    val postIncrScore: Int = 5,
    val replyIncrScore: Int = 0,
    val sharedPoints: Int = 50,
    val multiCoinAppSwitch: Boolean? = null,
    val redPacketSharePoints: Int = 20,
    val oneYuanRaffleSharePoints: Int = 50,
    val groupSharePoints: Int = 20,
    val specialDomainNames: List<String> = emptyList(),
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        // a presence flag precedes the value; 0 means null
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(postIncrScore)
        parcel.writeInt(replyIncrScore)
        parcel.writeInt(sharedPoints)
        // Encodes the nullable switch in one or two ints. Null writes just 0, true writes 1 then
        // 1, and false writes 1 then 0, which matches the presence-flag read in the constructor.
        when (multiCoinAppSwitch) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (multiCoinAppSwitch) 1 else 0)
            }
        }
        parcel.writeInt(redPacketSharePoints)
        parcel.writeInt(oneYuanRaffleSharePoints)
        parcel.writeInt(groupSharePoints)
        // The list type is non-null, so a list is always written, and the constructor's non-null
        // assertion on createStringArrayList relies on that.
        parcel.writeStringList(specialDomainNames)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SocialCastConfig> {
        override fun createFromParcel(parcel: Parcel): SocialCastConfig {
            return SocialCastConfig(parcel)
        }

        override fun newArray(size: Int): Array<SocialCastConfig?> {
            return arrayOfNulls(size)
        }
    }
}
