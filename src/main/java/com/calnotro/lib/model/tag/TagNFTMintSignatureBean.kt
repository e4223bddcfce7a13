/*
 * Parcels the fields returned for a mint signature: three strings written as they are, and mintId
 * preceded by a 0/1 presence flag. The private constructor reads them back in the same order that
 * writeToParcel writes them.
 */
package com.calnotro.lib.model.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TagNFTMintSignatureBean(
    val tokenId: String? = null,
    val mintMetadataUrl: String? = null,
    val paymentVoucher: String? = null,
    val mintId: Int? = null,
) : Parcelable {
    private constructor(
        source: Parcel,
    ) : this(
        tokenId = source.readString(),
        mintMetadataUrl = source.readString(),
        paymentVoucher = source.readString(),
        mintId = if (source.readInt() == 0) null else source.readInt(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tokenId)
        dest.writeString(mintMetadataUrl)
        dest.writeString(paymentVoucher)
        // A null mintId writes only 0. A value such as 7 writes 1 and then 7, and the constructor
        // reads the second Int only when the flag is nonzero.
        when (mintId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(mintId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagNFTMintSignatureBean> =
            object : Parcelable.Creator<TagNFTMintSignatureBean> {
                override fun createFromParcel(source: Parcel): TagNFTMintSignatureBean =
                    TagNFTMintSignatureBean(source)

                override fun newArray(size: Int): Array<TagNFTMintSignatureBean?> =
                    arrayOfNulls(size)
            }
    }
}
