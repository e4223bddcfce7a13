/*
 * Describes a connected wallet and lets callers classify it through case-insensitive string checks
 * on walletType and walletVerifierType. It also travels between Android components as a
 * Parcelable, with writing and reading kept in the same six-field order.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConnectWalletBean(
    val address: String = "",
    val walletSource: String? = "",
    var walletName: String? = "",
    val walletAsset: Double = 0.0,
    //Connect，Web3，SmartWallet
    val walletType: String? = "",
    val walletVerifierType: String = "",
) : Parcelable {
    /**
     * ignoreCase is true, so "connect" or "CONNECT" also match. A null or empty walletType makes
     * all three type checks return false.
     */
    fun isConnectWallet(): Boolean {
        return "Connect".equals(walletType, true)
    }

    fun isWeb3Wallet(): Boolean {
        return "Web3".equals(walletType, true)
    }

    fun isSmartWallet(): Boolean {
        return "SmartWallet".equals(walletType, true)
    }

    /**
     * These three checks read walletVerifierType, not walletType, so they are independent of the
     * Connect, Web3 and SmartWallet checks; the default empty value matches none of them.
     */
    fun isSanalaWallet(): Boolean {
        return "solana".equals(walletVerifierType, true)
    }

    fun isPulseWallet(): Boolean {
        return "pulse".equals(walletVerifierType, true)
    }

    fun isEthWallet(): Boolean {
        return "ethereum".equals(walletVerifierType, true)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(walletSource)
        parcel.writeString(walletName)
        // The double sits between walletName and walletType, so createFromParcel must call
        // readDouble at the same position.
        parcel.writeDouble(walletAsset)
        parcel.writeString(walletType)
        parcel.writeString(walletVerifierType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectWalletBean> {
        override fun createFromParcel(parcel: Parcel): ConnectWalletBean {
            // address and walletVerifierType are read with !!, so a parcel holding null for either
            // throws; the other three strings may come back null.
            return ConnectWalletBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ConnectWalletBean?> {
            return arrayOfNulls(size)
        }
    }
}
