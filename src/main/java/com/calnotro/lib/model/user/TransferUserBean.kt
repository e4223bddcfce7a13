/*
 * Carries a transfer user's id, nickname, avatar URL and wallet addresses as a Parcelable. The
 * three Strings are written directly. The wallet list is written as a presence flag, then a count,
 * then each WalletAddress in turn. The creator reads these back in the same sequence.
 */
package com.calnotro.lib.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransferUserBean(
    val userId: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val walletAddressList: List<WalletAddress>? = null,
) : Parcelable {

    class TransferUserBeanCreator : Parcelable.Creator<TransferUserBean> {
        override fun createFromParcel(source: Parcel) = TransferUserBean(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else mutableListOf<WalletAddress>().apply {
                // Reads the count first, then builds that many WalletAddress entries from the same
                // parcel. A flag of 1 with a count of 0 yields an empty list rather than null.
                repeat(source.readInt()) {
                    add(WalletAddress.CREATOR.createFromParcel(source))
                }
            },
        )

        override fun newArray(size: Int): Array<TransferUserBean?> = arrayOfNulls(size)
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(nickname)
        dest.writeString(avatarUrl)
        if (walletAddressList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each element writes only its own fields inline, with no type header. That is why the
            // reader calls WalletAddress.CREATOR directly for each entry.
            dest.writeInt(walletAddressList.size)
            walletAddressList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    final override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferUserBean> = TransferUserBeanCreator()
    }

}
