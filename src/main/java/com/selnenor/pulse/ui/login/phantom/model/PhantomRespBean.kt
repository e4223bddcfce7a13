/*
 * Models the three string fields of a Phantom reply, phantom_encryption_public_key, nonce and
 * data, as named for Gson. It also lets them cross component boundaries as a Parcelable; all three
 * are nullable and default to null.
 */
package com.selnenor.pulse.ui.login.phantom.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhantomRespBean(
    @SerializedName("phantom_encryption_public_key")
    var phantomEncryptionPublicKey: String? = null,
    @SerializedName("nonce")
    var nonce: String? = null,
    @SerializedName("data")
    var data: String? = null
) : Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here, key then nonce then data, must stay in step with createFromParcel or the values
     * would land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phantomEncryptionPublicKey)
        dest.writeString(nonce)
        dest.writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<PhantomRespBean> {
        override fun createFromParcel(parcel: Parcel): PhantomRespBean {
            return PhantomRespBean(
                phantomEncryptionPublicKey = parcel.readString(),
                nonce = parcel.readString(),
                data = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhantomRespBean?> {
            return arrayOfNulls(size)
        }
    }
}
