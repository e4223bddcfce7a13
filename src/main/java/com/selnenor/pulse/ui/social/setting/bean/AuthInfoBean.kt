/*
 * A Parcelable holder for two ints, type and source, both defaulting to 0. writeToParcel writes
 * type and then source, and createFromParcel reads them back in that same order.
 */
package com.selnenor.pulse.ui.social.setting.bean

import android.os.Parcel
import android.os.Parcelable

open class AuthInfoBean(var type: Int=0, var source: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(source)
    }

    /**
     * The named companion object serves as the CREATOR field that Android looks up to rebuild the
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AuthInfoBean> {
        override fun createFromParcel(parcel: Parcel): AuthInfoBean {
            return AuthInfoBean(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AuthInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
