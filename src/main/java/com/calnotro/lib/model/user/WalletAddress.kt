/*
 * Holds one wallet entry, made up of the owning user, chain, address and wallet name, so Android
 * can flatten it into a Parcel. The companion object is the Parcelable.Creator itself and reads
 * the fields back in the exact order writeToParcel writes them.
 */
package com.calnotro.lib.model.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WalletAddress(
    val userId: Long? = 0L,
    val chainName: String? = null,
    val address: String? = null,
    val walletName : String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // userId may be null, so a 0/1 flag goes first: 42 writes 1 and then the long 42, while
        // null writes only 0.
        this.userId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(chainName)
        parcel.writeString(address)
        parcel.writeString(walletName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static field Android looks up. The strings are
     * read without !!, so null values survive the round trip.
     */
    companion object CREATOR : Parcelable.Creator<WalletAddress> {
        override fun createFromParcel(parcel: Parcel): WalletAddress {
            return WalletAddress(
                parcel.readInt().let { flag ->
                    if (flag == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WalletAddress?> {
            return arrayOfNulls(size)
        }
    }
}
