/*
 * Moves three optional strings through a Parcel, written and read back in the fixed order
 * pulsetag, redirectUri, aid.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterConnectWalletAddressBean(
    val pulsetag: String? = "",
    val redirectUri: String? = "",
    val aid: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterConnectWalletAddressBean> = ConnectWalletAddressCreator()
    }

    class ConnectWalletAddressCreator : Parcelable.Creator<RouterConnectWalletAddressBean> {
        override fun createFromParcel(source: Parcel): RouterConnectWalletAddressBean {
            // There is no !! here, so a null written for any field comes back as null instead of
            // failing.
            return RouterConnectWalletAddressBean(
                source.readString(), source.readString(), source.readString()
            )
        }

        override fun newArray(size: Int): Array<RouterConnectWalletAddressBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.pulsetag)
        dest.writeString(this.redirectUri)
        dest.writeString(this.aid)
    }
}
