/*
 * Holds instant-messaging settings as a Parcelable. writeToParcel and CREATOR must keep the same
 * field order: imUserId, privateKey, sdkAppId, userSig.
 */
package com.calnotro.lib.model.im

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 即时通信配置实体类
 */
@Keep
data class IMAuthSigBean(
    val imUserId: String? = null,
    val privateKey: String? = null,
    val sdkAppId: Int? = null,
    val userSig: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IMAuthSigBean> {
            override fun createFromParcel(parcel: Parcel) = IMAuthSigBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<IMAuthSigBean>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(imUserId)
        writeString(privateKey)
        // presence flag, then the value when present
        if (sdkAppId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sdkAppId)
        }
        writeString(userSig)
    }
}
