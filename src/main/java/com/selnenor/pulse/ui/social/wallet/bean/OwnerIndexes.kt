/*
 * Pairs a chain name string with an integer index and makes the pair Parcelable, so Android can
 * pass it between components.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OwnerIndexes(
    val chainNameEnum: String = "",
    val ownerIndex: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the string first and the int second; createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chainNameEnum)
        dest.writeInt(ownerIndex)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OwnerIndexes> {
            override fun createFromParcel(source: Parcel): OwnerIndexes {
                return OwnerIndexes(
                    source.readString()!!,
                    source.readInt()
                )
            }
            override fun newArray(size: Int): Array<out OwnerIndexes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
