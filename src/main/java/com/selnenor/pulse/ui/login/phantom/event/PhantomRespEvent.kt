/*
 * Carries one Phantom reply as a Parcelable event: an integer type plus public key, signature and
 * error code strings.
 */
package com.selnenor.pulse.ui.login.phantom.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PhantomRespEvent(
    var type: Int = -1,
    var publicKey: String = "",
    var signature: String = "",
    var errorCode: String = ""
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in this order, and createFromParcel must read them back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(publicKey)
        dest.writeString(signature)
        dest.writeString(errorCode)
    }

    companion object CREATOR : Parcelable.Creator<PhantomRespEvent> {
        /**
         * The !! reads throw NullPointerException if any string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): PhantomRespEvent {
            return PhantomRespEvent(
                type = parcel.readInt(),
                publicKey = parcel.readString()!!,
                signature = parcel.readString()!!,
                errorCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhantomRespEvent?> {
            return arrayOfNulls(size)
        }
    }
}
