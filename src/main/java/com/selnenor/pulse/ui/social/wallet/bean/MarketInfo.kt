package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Market data of a token: price, 24h volume, market cap, logo, and whether it is flagged risky.
 */
@Keep
data class MarketInfo(
    val image: String? = null,
    val currentPrice: Double = 0.0,
    val totalVolume: Double = 0.0,
    val marketCap: Double = 0.0,
    val risk: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeDouble(currentPrice)
        dest.writeDouble(totalVolume)
        dest.writeDouble(marketCap)
        dest.writeInt(if (risk) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketInfo> = object : Parcelable.Creator<MarketInfo> {
            override fun createFromParcel(source: Parcel): MarketInfo = MarketInfo(
                source.readString(),
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readInt() == 1,
            )

            override fun newArray(size: Int): Array<MarketInfo?> = arrayOfNulls(size)
        }
    }
}
