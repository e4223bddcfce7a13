/*
 * Carries a chain name and icon URL as a Parcelable that is written and read back as two strings
 * in the same order.
 */
package com.selnenor.pulse.ui.social.wallet.recovery.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WalletBindDetail(
    val chainName: String = "",
    val iconUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, because parcel values are
     * positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chainName)
        dest.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBindDetail> =
            object : Parcelable.Creator<WalletBindDetail> {
                // The non-null assertions throw if a null string is read.
                override fun createFromParcel(parcel: Parcel): WalletBindDetail {
                    return WalletBindDetail(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<WalletBindDetail?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
