/*
 * Holds a chain name and a contract address, and writes them to a Parcel as two strings so the
 * pair can be passed between Android components.
 */
package com.selnenor.pulse.ui.social.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ChainAddress(var chainName:String?="",var contractAddress:String?=""):Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.chainName)
        dest.writeString(this.contractAddress)
    }
    companion object CREATOR :
        Parcelable.Creator<ChainAddress> {
        override fun createFromParcel(parcel: Parcel): ChainAddress {
            // Reads the strings in the order writeToParcel wrote them: chain name first, then
            // contract address.
            return ChainAddress((parcel.readString()),parcel.readString())
        }

        override fun newArray(size: Int): Array<ChainAddress?> {
            return arrayOfNulls<ChainAddress>(size)
        }

    }
}
