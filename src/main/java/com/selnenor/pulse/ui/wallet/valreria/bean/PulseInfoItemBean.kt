/*
 * Holds a token's symbol, logo, required balance, recommendation flag and a mutable balance.
 * toValreRiaItem turns it into a ValreRiaItemBean for a given chain. writeToParcel and
 * PulseInfoItemCreator must keep the same field order.
 */
package com.selnenor.pulse.ui.wallet.valreria.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PulseInfoItemBean(
    val symbol: String = "",
    val logoUrl: String = "",
    val needBalance: String = "",
    val isRecommend: Boolean = false,
    var balance: String = "",
) : Parcelable {

    /**
     * Copies every field and adds the chain passed in, and isPulseScore is always set to true
     * here.
     */
    fun toValreRiaItem(chain: String): ValreRiaItemBean =
        ValreRiaItemBean(
            symbol = symbol,
            logoUrl = logoUrl,
            chain = chain,
            balance = balance,
            isRecommend = isRecommend,
            isPulseScore = true,
            needBalance = needBalance
        )

    class PulseInfoItemCreator : Parcelable.Creator<PulseInfoItemBean> {
        // Reads fields in the order writeToParcel writes them: three strings, the flag as an int,
        // then balance.
        override fun createFromParcel(parcel: Parcel): PulseInfoItemBean =
            PulseInfoItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PulseInfoItemBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbol)
        dest.writeString(logoUrl)
        dest.writeString(needBalance)
        // The flag is written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isRecommend) 1 else 0)
        dest.writeString(balance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PulseInfoItemBean> = PulseInfoItemCreator()
    }
}
