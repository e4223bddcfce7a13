/*
 * Holds a user's profile fields in an immutable data class that can be passed through Android
 * Parcels. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in that same order, so the two must be changed together. Nullable Int, Long and nested
 * SoulPass values are each preceded by a 0/1 presence int, while strings rely on Parcel's own null
 * handling.
 */
package com.selnenor.pulse.ui.social.transaction.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PulsePersonInfo(
    val userId: Int? = null,
    val imUserId: String? = null,
    val userNickname: String? = null,
    val name: String? = null, // 用户名
    val bio: String? = null,
    val backdropUrl: String? = null,
    val outerUserId: String? = null,
    val profileUrl: String? = null,
    val email: String? = null,
    val soulPass: SoulPass? = null,
    val status: String = "NORMAL",
    val effectiveTool: String? = null,
    val effectiveToolExpireTime: Long? = 0,
    val website: String? = null,
    val createAt: Long = 0,
    val pulseAddress: String? = null,
    val address: String? = null,
    val smartWalletAmount: String? = null,
    val castCount: Int = 0, // 广播数量
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SoulPass.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For userId 42 this writes 1 then 42. For null it writes a single 0, and the reader sees
        // the 0 and reads no value.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(imUserId)
        parcel.writeString(userNickname)
        parcel.writeString(name)
        parcel.writeString(bio)
        parcel.writeString(backdropUrl)
        parcel.writeString(outerUserId)
        parcel.writeString(profileUrl)
        parcel.writeString(email)
        if (soulPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // SoulPass writes its own fields into this parcel after the flag, and the reader
            // passes the parcel to SoulPass.CREATOR at this point.
            soulPass.writeToParcel(parcel, flags)
        }
        // The status property is non-null, so the reader's non-null assertion on this string holds
        // for parcels written here.
        parcel.writeString(status)
        parcel.writeString(effectiveTool)
        // The default is 0 but the type is nullable, so the flag keeps null and 0 distinct across
        // parceling.
        if (effectiveToolExpireTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(effectiveToolExpireTime)
        }
        parcel.writeString(website)
        parcel.writeLong(createAt)
        parcel.writeString(pulseAddress)
        parcel.writeString(address)
        parcel.writeString(smartWalletAmount)
        parcel.writeInt(castCount)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PulsePersonInfo> {
        override fun createFromParcel(parcel: Parcel): PulsePersonInfo {
            return PulsePersonInfo(parcel)
        }

        override fun newArray(size: Int): Array<PulsePersonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
