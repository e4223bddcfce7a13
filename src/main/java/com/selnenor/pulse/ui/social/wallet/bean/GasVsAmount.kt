/*
 * Holds a priced amount (currency, sign, quantity, amount and price-change values) as nullable
 * strings, and converts it to and from an Android Parcel.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GasVsAmount(
    val currency: String? = "",
    val sign: String? = "",
    val quantity: String? = "",
    val amount: String? = "",
    val priceChangeAmount: String? = "",
    val priceChangePercent: String? = "",
) : Parcelable {

    /**
     * Fields are written in declaration order. writeString accepts null, so null values survive
     * the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(sign)
        parcel.writeString(quantity)
        parcel.writeString(amount)
        parcel.writeString(priceChangeAmount)
        parcel.writeString(priceChangePercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GasVsAmount> {
        override fun createFromParcel(parcel: Parcel): GasVsAmount {
            // Reads the six strings in the same order writeToParcel wrote them. Reordering either
            // side would put values into the wrong fields.
            return GasVsAmount(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GasVsAmount?> {
            return arrayOfNulls(size)
        }
    }
}
