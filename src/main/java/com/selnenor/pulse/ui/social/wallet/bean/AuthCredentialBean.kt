/*
 * Holds one stored authenticator credential record and lets Android pass it between components
 * through a Parcel. writeToParcel writes the fields one after another, and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together.
 * The owner list is written as a count followed by each element in its own parcel form.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AuthCredentialBean(
    val credId: String = "",
    val userId: Int = 0,
    val domain: String? = null,
    val transports: List<String>? = null,
    val aaguid: String? = null,
    val pubKey: String = "",
    val credType: String? = null,
    val status: String? = null,
    val deviceType: String? = null,
    val device: String? = null,
    val createTime: Long = 0,
    val updateTime: Long = 0,
    val darkIcon: String? = null,
    val aaguidSource: String? = null,
    val ownerIndexs: List<OwnerIndexes> = emptyList()
) : Parcelable {

    /**
     * The comparison ignores case, so "ios" and "IOS" both match, and a null deviceType gives
     * false rather than throwing.
     */
    fun isIosDevice(): Boolean = "IOS".equals(deviceType, true)

    fun isAndroidDevice(): Boolean = "android".equals(deviceType, true)

    /**
     * This works like the device checks but reads aaguidSource, so it can disagree with what
     * deviceType says.
     */
    fun isIosFromAaguid(): Boolean = "apple".equals(aaguidSource, true)

    fun isAndroidFromAaguid(): Boolean = "google".equals(aaguidSource, true)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(credId)
        dest.writeInt(userId)
        dest.writeString(domain)
        dest.writeStringList(transports)
        dest.writeString(aaguid)
        dest.writeString(pubKey)
        dest.writeString(credType)
        dest.writeString(status)
        dest.writeString(deviceType)
        dest.writeString(device)
        dest.writeLong(createTime)
        dest.writeLong(updateTime)
        dest.writeString(darkIcon)
        dest.writeString(aaguidSource)
        // The size goes first so that createFromParcel knows how many OwnerIndexes to read. For
        // example, two owners give the count 2 followed by two entries.
        dest.writeInt(ownerIndexs.size)
        ownerIndexs.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AuthCredentialBean> {
        /**
         * The arguments are positional in write order. The !! on credId and pubKey holds because
         * both are written from non-null fields, and a null transports list comes back as null.
         */
        override fun createFromParcel(input: Parcel): AuthCredentialBean = AuthCredentialBean(
            input.readString()!!,
            input.readInt(),
            input.readString(),
            input.createStringArrayList(),
            input.readString(),
            input.readString()!!,
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString(),
            input.readLong(),
            input.readLong(),
            input.readString(),
            input.readString(),
            List(input.readInt()) { OwnerIndexes.CREATOR.createFromParcel(input) }
        )

        override fun newArray(size: Int): Array<AuthCredentialBean?> = arrayOfNulls(size)
    }
}
