/*
 * Describes a target user's device by user id, device id, registration id and device number, and
 * parcels it. Each nullable Int is written as a presence int, 0 for null, or 1 followed by the
 * value. The device id is written as a plain string, and the Parcel constructor reads everything
 * back in the same sequence.
 */
package com.selnenor.pulse.ui.social.c2c.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class C2CDeviceInfoBean(
    var targetUserId: Int? = null,
    val targetDeviceId: String? = null,
    val registrationId: Int? = null,
    val deviceNo: Int? = null
) : Parcelable {
    /**
     * Example: targetUserId 7 with all else null writes 1, 7, a null string, 0, 0, and reads back
     * as 7, null, null, null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (targetUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(targetUserId!!)
        }
        parcel.writeString(targetDeviceId)
        if (registrationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(registrationId!!)
        }
        if (deviceNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceNo)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<C2CDeviceInfoBean> {
        override fun createFromParcel(parcel: Parcel): C2CDeviceInfoBean {
            return C2CDeviceInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<C2CDeviceInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
