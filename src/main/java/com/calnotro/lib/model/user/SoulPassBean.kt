/*
 * Parcels a nullable status and a nullable soulPassId. Each is written as a 0/1 presence flag,
 * followed by the Int only when it is present. SoulPassBeanCreator reads them back in the same
 * order.
 */
package com.calnotro.lib.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SoulPassBean(
    var status: Int? = 0,
    var soulPassId: Int? = null,
) : Parcelable {

    class SoulPassBeanCreator : Parcelable.Creator<SoulPassBean> {
        override fun createFromParcel(source: Parcel) = SoulPassBean(
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
        )

        override fun newArray(size: Int): Array<SoulPassBean?> = arrayOfNulls(size)
    }

    /**
     * A null field writes only its 0 flag, so the reader must not consume a value for it. For
     * example, status null and soulPassId 7 write 0, 1, 7, which reads back as null and 7.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        if (soulPassId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(soulPassId!!)
        }
    }

    final override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoulPassBean> = SoulPassBeanCreator()
    }

}
