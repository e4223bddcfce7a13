/*
 * Carries one optional integer tab through a Parcel; writeToParcel and the creator must keep the
 * same field order and flag scheme.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterTagAiCollectTabBean(
    val tab: Int? = 0,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null tab is written as a single 0 flag; otherwise flag 1 is followed by the value, so
        // tab = 3 becomes 1, 3.
        if (tab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tab)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class TagAiCollectTabBeanCreator : Parcelable.Creator<RouterTagAiCollectTabBean> {
        override fun createFromParcel(parcel: Parcel): RouterTagAiCollectTabBean {
            return RouterTagAiCollectTabBean(
                tab = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<RouterTagAiCollectTabBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterTagAiCollectTabBean> =
            TagAiCollectTabBeanCreator()
    }
}
