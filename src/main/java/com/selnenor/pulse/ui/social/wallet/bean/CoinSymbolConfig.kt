/*
 * Carries one token's display and chain metadata as an immutable Parcelable value. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read
 * back by position. Adding, removing or reordering a field means changing both methods together.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable

data class CoinSymbolConfig(
    val addressLabel: String,
    val chainNameEnum: String?,
    val chainName: String,
    val decimals: String,
    val logo: String,
    val logoHash: String,
    val name: String,
    val possibleSpam: Boolean,
    val protocolType: String,
    val symbol: String,
    val thumbnail: String,
    val tokenAddress: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLabel)
        // chainNameEnum is the only nullable field, so it is read back without !!; every other
        // string read uses !! and throws if a null was written.
        parcel.writeString(chainNameEnum)
        parcel.writeString(chainName)
        parcel.writeString(decimals)
        parcel.writeString(logo)
        parcel.writeString(logoHash)
        parcel.writeString(name)
        // The flag is stored as an int, 1 for true and 0 for false, and the read side treats any
        // nonzero value as true.
        parcel.writeInt(if (possibleSpam) 1 else 0)
        parcel.writeString(protocolType)
        parcel.writeString(symbol)
        parcel.writeString(thumbnail)
        parcel.writeString(tokenAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinSymbolConfig> {
        override fun createFromParcel(parcel: Parcel): CoinSymbolConfig {
            return CoinSymbolConfig(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CoinSymbolConfig?> {
            return arrayOfNulls(size)
        }
    }
}
