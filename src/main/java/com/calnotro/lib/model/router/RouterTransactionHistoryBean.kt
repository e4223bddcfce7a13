/*
 * Passes an optional type and a transaction hash id through a Parcel as two strings, written and
 * read back in the same order.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterTransactionHistoryBean(
    val type: String? = null,
    val txHashId :String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(txHashId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TransactionHistoryBeanCreator : Parcelable.Creator<RouterTransactionHistoryBean> {
        /**
         * Fields are read in write order, type then txHashId; swapping either side would put each
         * value in the other field, and txHashId is non-null when written, so the !! holds.
         */
        override fun createFromParcel(parcel: Parcel): RouterTransactionHistoryBean {
            return RouterTransactionHistoryBean(
                type = parcel.readString(),
                txHashId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RouterTransactionHistoryBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterTransactionHistoryBean> =
            TransactionHistoryBeanCreator()
    }
}
