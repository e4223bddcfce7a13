/*
 * Coin entry made Parcelable by hand. coinImage is the only mutable, nullable field, so it can be
 * changed after creation and may be null.
 */
package com.selnenor.pulse.ui.social.tag.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HashCoinBean(
    val coinId: String = "",
    val coinName: String = "",
    var coinImage: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coinId)
        dest.writeString(coinName)
        dest.writeString(coinImage)
    }


    class HashCoinCreator : Parcelable.Creator<HashCoinBean> {
        override fun createFromParcel(parcel: Parcel): HashCoinBean {
            // coinImage is read without !!, so a null image survives the round trip, while coinId
            // and coinName must be present or the read throws.
            return HashCoinBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HashCoinBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HashCoinBean> = HashCoinCreator()
    }
}
