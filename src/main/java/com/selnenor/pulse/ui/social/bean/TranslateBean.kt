/*
 * Carries a post's translation between a source and a target language. It writes itself to a
 * Parcel as four strings in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.selnenor.pulse.ui.social.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TranslateBean(
    var postId: String? = "",
    var sourceLanguage: String? = "",
    var targetLanguage: String? = "",
    var translatedText: String? = ""
) : Parcelable {

    /**
     * readString can return null, so a field written as null comes back as null, not as the
     * empty-string default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postId)
        dest.writeString(sourceLanguage)
        dest.writeString(targetLanguage)
        dest.writeString(translatedText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TranslateBean> {
        override fun createFromParcel(parcel: Parcel): TranslateBean {
            return TranslateBean(parcel)
        }

        override fun newArray(size: Int): Array<TranslateBean?> {
            return arrayOfNulls(size)
        }
    }
}
