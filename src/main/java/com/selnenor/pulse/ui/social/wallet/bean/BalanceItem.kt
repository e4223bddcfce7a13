/*
 * Holds one token balance (chain, token address, quantity, market data, per-currency amounts and a
 * selection flag) and converts it to and from an Android Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Nullable decimals and vsAmounts are each
 * preceded by a 0/1 presence int.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class BalanceItem(
    val symbol: String = "",
    val name: String = "",
    val chainName: String = "",
    val chainNameEnum: String = "",
    val tokenAddress: String = "",
    val quantity: BigDecimal = BigDecimal.valueOf(0),
    val decimals: Int? = null,
    val iconUrl: String = "",
    val externalSymbolName: String = "",
    val externalCoinId: String = "",
    val marketInfo: MarketInfo = MarketInfo(),
    val vsAmounts: ArrayList<VsAmount>? = ArrayList(),
    var choose: Boolean = false,
) : Parcelable {
    /**
     * Uses 8 places whenever decimals is null.
     */
    val displayDecimals get() = decimals ?: 8
    /**
     * Joins the three fields with no separator, e.g. "ETH", "0xab", "USDT" gives "ETH0xabUSDT".
     */
    val key get() = "$chainName$tokenAddress$symbol"

    /**
     * Each nested MarketInfo or VsAmount consumes its own fields in place, so a mismatch in their
     * order shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        MarketInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // For a present list, the element count comes first, followed by that many VsAmount
            // entries.
            ArrayList<VsAmount>().apply {
                val n = parcel.readInt()
                repeat(n) {
                    this.add(VsAmount.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbol)
        dest.writeString(name)
        dest.writeString(chainName)
        dest.writeString(chainNameEnum)
        dest.writeString(tokenAddress)
        dest.writeSerializable(quantity)
        // Decimals 6 is written as 1 then 6, and null as a single 0.
        if (decimals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(decimals)
        }
        dest.writeString(iconUrl)
        dest.writeString(externalSymbolName)
        dest.writeString(externalCoinId)
        marketInfo.writeToParcel(dest, flags)
        if (vsAmounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vsAmounts.size)
            vsAmounts.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Read back as true for any nonzero int.
        dest.writeInt(if (choose) 1 else 0)
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<BalanceItem> {
        override fun createFromParcel(parcel: Parcel): BalanceItem {
            return BalanceItem(parcel)
        }

        override fun newArray(size: Int): Array<BalanceItem?> {
            return arrayOfNulls(size)
        }
    }
}
