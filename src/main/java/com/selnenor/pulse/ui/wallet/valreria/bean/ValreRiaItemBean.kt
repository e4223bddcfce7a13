/*
 * Describes one token that can pay a fee, with its balances and rates kept as strings, and carries
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same twelve fields in the same order, with the two flags stored as ints.
 */
package com.selnenor.pulse.ui.wallet.valreria.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ValreRiaItemBean(
    val symbol: String = "",
    val symbolName: String = "",
    val logoUrl: String = "",
    val chain: String = "", //链
    val tokenAddress: String = "", //合约地址
    val balance: String = "", //余额
    val exchangeRate: String = "", //汇率
    val decimals: String = "",
    val exchangeBalance: String = "", //换算成pulseSocre余额
    val isRecommend: Boolean = false, //是否是推荐的
    val isPulseScore: Boolean = false,
    val needBalance: String = ""  //需要的balance
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. Any nonzero int counts as true, and a null string
     * read throws at the non-null assertion.
     */
    companion object CREATOR : Parcelable.Creator<ValreRiaItemBean> {
        override fun createFromParcel(parcel: Parcel): ValreRiaItemBean {
            return ValreRiaItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValreRiaItemBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written here and read in CREATOR at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbol)
        dest.writeString(symbolName)
        dest.writeString(logoUrl)
        dest.writeString(chain)
        dest.writeString(tokenAddress)
        dest.writeString(balance)
        dest.writeString(exchangeRate)
        dest.writeString(decimals)
        dest.writeString(exchangeBalance)
        dest.writeInt(if (isRecommend) 1 else 0)
        dest.writeInt(if (isPulseScore) 1 else 0)
        dest.writeString(needBalance)
    }
}
