/*
 * Holds descriptive fields for a token, all nullable strings that default to null, and parcels
 * them as five strings in declaration order. The creator passes the values positionally, so
 * reordering the constructor parameters or the writes without changing the other side would
 * silently swap fields.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TokenBean(
    val chain: String? = null,
    val tokenAddress: String? = null,
    val tokenSymbol: String? = null,
    val tokenName: String? = null,
    val iconUrl: String? = null
) : Parcelable {
    /**
     * Null values are written as null strings, and readString gives them back as null, so missing
     * fields stay null after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chain)
        dest.writeString(tokenAddress)
        dest.writeString(tokenSymbol)
        dest.writeString(tokenName)
        dest.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenBean> = TokenBeanCreator()
    }

    class TokenBeanCreator : Parcelable.Creator<TokenBean> {
        override fun createFromParcel(parcel: Parcel): TokenBean {
            // These positional arguments follow the constructor order (chain, tokenAddress,
            // tokenSymbol, tokenName, iconUrl), which must equal the write order above.
            return TokenBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
                )
        }

        override fun newArray(size: Int): Array<TokenBean?> {
            return arrayOfNulls(size)
        }
    }
}
