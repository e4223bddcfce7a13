package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Parcelable is implemented by hand, so writeToParcel and createFromParcel must list fields in the
 * same order.
 */
@Keep
data class TokenBean(
    val addressLabel: String = "",
    val chainName: String = "",
    val chainNameEnum: String = "",
    val decimals: String = "8",
    val logo: String = "",
    val logoHash: String = "",
    val name: String = "",
    val possibleSpam: Boolean = false,
    val priceUSD: Double = 0.0,
    val protocolType: String = "",
    val supportSwap: Int = 1,
    val symbol: String = "",
    val thumbnail: String = "",
    val tokenAddress: String = "",
) : Parcelable{

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in declaration order; adding or reordering one means changing
        // createFromParcel identically.
        dest.writeString(this.addressLabel)
        dest.writeString(this.chainName)
        dest.writeString(this.chainNameEnum)
        dest.writeString(this.decimals)
        dest.writeString(this.logo)
        dest.writeString(this.logoHash)
        dest.writeString(this.name)
        // The boolean is stored as an int, 1 for true and 0 for false, and read back as nonzero.
        dest.writeInt(if (this.possibleSpam) 1 else 0)
        dest.writeDouble(this.priceUSD)
        dest.writeString(this.protocolType)
        dest.writeInt(this.supportSwap)
        dest.writeString(this.symbol)
        dest.writeString(this.thumbnail)
        dest.writeString(this.tokenAddress)
    }

    /**
     * Android looks up a static field named CREATOR, so this companion object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<TokenBean> {
        override fun createFromParcel(parcel: Parcel): TokenBean {
            // The !! cannot fail for data written by writeToParcel, since every string property is
            // non-null.
            return TokenBean(
                addressLabel = parcel.readString()!!,
                chainName = parcel.readString()!!,
                chainNameEnum = parcel.readString()!!,
                decimals = parcel.readString()!!,
                logo = parcel.readString()!!,
                logoHash = parcel.readString()!!,
                name = parcel.readString()!!,
                possibleSpam = parcel.readInt() != 0,
                priceUSD = parcel.readDouble(),
                protocolType = parcel.readString()!!,
                supportSwap = parcel.readInt(),
                symbol = parcel.readString()!!,
                thumbnail = parcel.readString()!!,
                tokenAddress = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TokenBean?> {
            return arrayOfNulls(size)
        }
    }
}
