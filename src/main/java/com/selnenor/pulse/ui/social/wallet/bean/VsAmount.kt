/*
 * Holds a currency code, sign, optional amount text and price change figures, and flattens them
 * into a Parcel so they can be passed between Android components.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VsAmount(
    val currency: String = "",
    val sign: String = "",
    val amount: String? = null,
    val priceChangeAmount: Double = 0.0,
    val priceChangePercent: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the five fields in declaration order, and createFromParcel reads them back in that
     * same order, so any added or reordered field needs matching changes in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeString(sign)
        dest.writeString(amount)
        dest.writeDouble(priceChangeAmount)
        dest.writeDouble(priceChangePercent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VsAmount> = object : Parcelable.Creator<VsAmount> {
            // Currency and sign are asserted non-null because writeToParcel wrote them from
            // non-null properties, while amount may come back null.
            override fun createFromParcel(source: Parcel): VsAmount = VsAmount(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readDouble(),
                source.readDouble()
            )
            override fun newArray(size: Int): Array<VsAmount?> = arrayOfNulls(size)
        }
    }
}
