/*
 * Holds the public_key and session of a Phantom connect result, mapped from JSON by Gson and
 * passed between Android components as a Parcelable; both may be null.
 */
package com.selnenor.pulse.ui.login.phantom.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhantomConnectDataBean(
    @SerializedName("public_key")
    var publicKey: String? = null,
    @SerializedName("session")
    var session: String? = null
) : Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order, publicKey then session, must match the read order in createFromParcel, and a
     * null string survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publicKey)
        dest.writeString(session)
    }

    companion object CREATOR : Parcelable.Creator<PhantomConnectDataBean> {
        override fun createFromParcel(parcel: Parcel): PhantomConnectDataBean {
            return PhantomConnectDataBean(
                publicKey = parcel.readString(),
                session = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhantomConnectDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
