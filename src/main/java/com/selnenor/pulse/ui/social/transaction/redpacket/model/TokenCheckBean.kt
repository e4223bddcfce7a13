/*
 * Holds one token's chain, address, symbol, name, icon URL and a nullable satisfied flag so they
 * can be passed between Android components as a Parcelable. writeToParcel writes the five strings
 * and then the flag. The private Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TokenCheckBean(
    val chain: String? = null,
    val tokenAddress: String? = null,
    val tokenSymbol: String? = null,
    val tokenName: String? = null,
    val iconUrl: String? = null,
    val satisfied: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TokenCheckBean> = object : Parcelable.Creator<TokenCheckBean> {
            override fun createFromParcel(parcel: Parcel): TokenCheckBean { return TokenCheckBean(parcel) }
            override fun newArray(size: Int): Array<TokenCheckBean?> { return arrayOfNulls(size) }
        }
    }
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chain)
        dest.writeString(tokenAddress)
        dest.writeString(tokenSymbol)
        dest.writeString(tokenName)
        dest.writeString(iconUrl)
        // A null flag is written as a single 0. Otherwise a marker 1 comes before 1 or 0, so true
        // becomes 1,1 and false becomes 1,0. The reader must take the marker first.
        if (satisfied == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (satisfied) 1 else 0)
        }
    }
}
