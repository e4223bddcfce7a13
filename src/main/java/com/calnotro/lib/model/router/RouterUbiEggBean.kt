/*
 * Carries an optional egg id string through a Parcel; a null eggId comes back as null because
 * writeString and readString keep nulls.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterUbiEggBean(
    val eggId: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eggId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class UbiEggBeanCreator : Parcelable.Creator<RouterUbiEggBean> {
        override fun createFromParcel(parcel: Parcel): RouterUbiEggBean {
            return RouterUbiEggBean(
                eggId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RouterUbiEggBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterUbiEggBean> =
            UbiEggBeanCreator()
    }
}
