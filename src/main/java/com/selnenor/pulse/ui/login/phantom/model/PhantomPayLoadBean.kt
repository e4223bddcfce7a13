/*
 * Holds message, session and display strings under their Gson names, parcelable for passing
 * between components. It is a plain class, not a data class, so equality is by reference rather
 * than by field values.
 */
package com.selnenor.pulse.ui.login.phantom.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PhantomPayLoadBean(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("session")
    var session: String? = null,
    @SerializedName("display")
    var display: String? = null


) : Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written message, session, display, and createFromParcel reads them in
     * that order; any may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(session)
        dest.writeString(display)
    }

    companion object CREATOR : Parcelable.Creator<PhantomPayLoadBean> {
        override fun createFromParcel(parcel: Parcel): PhantomPayLoadBean {
            return PhantomPayLoadBean(
                message = parcel.readString(),
                session = parcel.readString(),
                display = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhantomPayLoadBean?> {
            return arrayOfNulls(size)
        }
    }
}
