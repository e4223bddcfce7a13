/*
 * Holds three lists of AuthCredentialBean, named current, origin and creating, and flattens them
 * into a Parcel as length-prefixed runs. Each list is written as its size followed by each
 * element's own writeToParcel output. createFromParcel reads the three runs back in the same
 * order, so the element bean's write and read must consume exactly matching data.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CredentialBean(
    val current: List<AuthCredentialBean> = emptyList(),
    val `origin`: List<AuthCredentialBean> = emptyList(),
    val creating: List<AuthCredentialBean> = emptyList(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many element records follow; an empty list
        // writes only 0 and skips its loop.
        parcel.writeInt(current.size)
        current.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(origin.size)
        origin.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(creating.size)
        creating.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CredentialBean> {
        override fun createFromParcel(parcel: Parcel): CredentialBean {

            // For example, lists of sizes 2, 0 and 1 are read as a count of 2 and two elements, a
            // count of 0, then a count of 1 and one element.
            val currentSize = parcel.readInt()
            // The count just read sets the initial capacity, so the list does not regrow while it
            // is filled.
            val currentList = ArrayList<AuthCredentialBean>(currentSize)
            for (i in 0 until currentSize) {
                currentList.add(AuthCredentialBean.CREATOR.createFromParcel(parcel))
            }
            val originSize = parcel.readInt()
            val originList = ArrayList<AuthCredentialBean>(originSize)
            for (i in 0 until originSize) {
                originList.add(AuthCredentialBean.CREATOR.createFromParcel(parcel))
            }
            val creatingSize = parcel.readInt()
            val creatingList = ArrayList<AuthCredentialBean>(creatingSize)
            for (i in 0 until creatingSize) {
                creatingList.add(AuthCredentialBean.CREATOR.createFromParcel(parcel))
            }

            return CredentialBean(
                currentList,
                originList,
                creatingList
            )
        }

        override fun newArray(size: Int): Array<CredentialBean?> {
            return arrayOfNulls(size)
        }
    }
}
