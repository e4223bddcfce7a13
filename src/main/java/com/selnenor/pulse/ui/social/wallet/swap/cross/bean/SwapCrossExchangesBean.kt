/*
 * Describes one platform a cross-chain swap can route through, with a choose flag used as a
 * filter, and implements Parcelable by hand so its fields are written and read in one fixed order.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 跨链交易的途径平台
 */
@Keep
data class SwapCrossExchangesBean(
    val key: String = "",
    val logoUrl: String = "",
    val name: String = "",
    // 过滤项
    var choose: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(logoUrl)
        dest.writeString(name)
        // The flag travels as an int, 1 when chosen and 0 otherwise.
        dest.writeInt(if (choose) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SwapCrossExchangesBean> {
        override fun createFromParcel(parcel: Parcel): SwapCrossExchangesBean {
            // Constructor arguments follow the write order key, logoUrl, name, choose; a null
            // string here fails the !! with an exception.
            return SwapCrossExchangesBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SwapCrossExchangesBean?> {
            return arrayOfNulls(size)
        }
    }
}
