/*
 * Holds login token fields that Gson fills from snake_case JSON keys, and passes them between
 * Android components through a Parcel.
 */
package com.selnenor.pulse.ui.login.line

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LineRequestBean(
    @SerializedName(value = "access_token")
    public var accessToken: String? = "",

    @SerializedName(value = "token_type")
    public var tokenType: String? = "",

    var scope: String? = "",

    @SerializedName(value = "id_token")
    public var idToken: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or fields get swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.accessToken)
        dest.writeString(this.tokenType)
        dest.writeString(this.scope)
        dest.writeString(this.idToken)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LineRequestBean> {
        override fun createFromParcel(parcel: Parcel): LineRequestBean {
            // Reads are positional: accessToken, tokenType, scope, idToken; null strings come back
            // as null.
            return LineRequestBean(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LineRequestBean?> {
            return arrayOfNulls(size)
        }
    }
}
