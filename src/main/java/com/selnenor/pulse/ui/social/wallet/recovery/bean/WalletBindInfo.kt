/*
 * Describes a wallet binding tied to a JWT identity, with status checks and Parcelable support
 * that nests WalletBindDetail entries. writeToParcel writes six strings, then a presence flag,
 * then the list size and each detail, and createFromParcel must read them back in exactly that
 * order.
 */
package com.selnenor.pulse.ui.social.wallet.recovery.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WalletBindInfo(
    val jwtSub: String = "",
    val jwtSource: String = "",
    val jwtType: String = "",
    val jwtEmail: String? = "",
    val jwtName: String? = "",
    val status: String = "",
    val walletBindDetails: List<WalletBindDetail>?
) : Parcelable {
    /**
     * The match ignores case, so "Google" also counts.
     */
    val isGoogleBind: Boolean
        get() = "google".equals(jwtSource, true)
    /**
     * isBinding and isBindSuccess both ignore case, and any other status, including an empty one,
     * makes both false.
     */
    val isBinding: Boolean
        get() = "binding".equals(status, true)

    val isBindSuccess : Boolean
        get() = "binded".equals(status, true)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jwtSub)
        dest.writeString(jwtSource)
        dest.writeString(jwtType)
        dest.writeString(jwtEmail)
        dest.writeString(jwtName)
        dest.writeString(status)
        // A flag of 0 marks a null list and 1 marks a present one, so an empty list round-trips as
        // empty rather than null.
        if (walletBindDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(walletBindDetails.size)
            for (walletBindDetail in walletBindDetails) {
                // Details are written inline with no marker of their own.
                walletBindDetail.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBindInfo> =
            object : Parcelable.Creator<WalletBindInfo> {
                override fun createFromParcel(parcel: Parcel): WalletBindInfo {
                    return WalletBindInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else {
                            // For example, two details are written as 1, 2 and then four strings,
                            // so newSize is 2 and the loop reads those four strings.
                            val newSize = parcel.readInt()
                            ArrayList<WalletBindDetail>(newSize).apply {
                                for (i in 0 until newSize) {
                                   add(WalletBindDetail.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<WalletBindInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
