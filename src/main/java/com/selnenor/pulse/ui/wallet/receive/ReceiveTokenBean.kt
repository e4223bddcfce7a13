/*
 * Carries a token's symbol, chain names and icon URL across Parcels, writing four strings that
 * CREATOR reads back in the same order.
 */
package com.selnenor.pulse.ui.wallet.receive

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReceiveTokenBean(
    val symbol: String,
    val chainName: String,
    val chainNameEnum: String,
    val iconUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Field order here must match createFromParcel, because swapping two writes would silently
     * swap the values on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbol)
        dest.writeString(chainName)
        dest.writeString(chainNameEnum)
        dest.writeString(iconUrl)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Parcelable framework looks up by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiveTokenBean> = object : Parcelable.Creator<ReceiveTokenBean> {
            override fun createFromParcel(parcel: Parcel): ReceiveTokenBean {
                // Each readString is asserted non-null, so a null in the parcel throws here.
                return ReceiveTokenBean(
                    symbol = parcel.readString()!!,
                    chainName = parcel.readString()!!,
                    chainNameEnum = parcel.readString()!!,
                    iconUrl = parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<ReceiveTokenBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
