/*
 * Wraps the single signature of a signed-message result, read from the JSON key signature by Gson
 * and parcelable for transfer between components.
 */
package com.selnenor.pulse.ui.login.phantom.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhantomSignMessageDataBean(
    @SerializedName("signature")
    var signature: String? = null,
) : Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the signature string is written, possibly null, and createFromParcel reads exactly that
     * one value back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(signature)
    }

    companion object CREATOR : Parcelable.Creator<PhantomSignMessageDataBean> {
        override fun createFromParcel(parcel: Parcel): PhantomSignMessageDataBean {
            return PhantomSignMessageDataBean(
                signature = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhantomSignMessageDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
