/*
 * Carries one token search result as eight nullable strings and makes it Parcelable by hand.
 * writeToParcel writes the fields in declaration order, and the nested creator reads them back in
 * that same order through the constructor, so both must change together.
 */
package com.selnenor.pulse.ui.social.explore.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SearchTokensBean(
    var coinId: String? = null,
    var pulseSymbol: String? = null,
    var name: String? = null,
    var image: String? = null,
    var currentPrice: String? = null,
    var priceChangePercentage24H: String? = null,
    var marketCap: String? = null,
    var volume24H: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTokensBean> = SearchTokensBeanCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel's positional readString calls; reordering either
        // side shifts values into the wrong fields.
        dest.writeString(coinId)
        dest.writeString(pulseSymbol)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(currentPrice)
        dest.writeString(priceChangePercentage24H)
        dest.writeString(marketCap)
        dest.writeString(volume24H)
    }

    class SearchTokensBeanCreator : Parcelable.Creator<SearchTokensBean> {
        override fun createFromParcel(parcel: Parcel): SearchTokensBean {
            return SearchTokensBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchTokensBean?> {
            return arrayOfNulls(size)
        }
    }
}
