/*
 * Holds a titled list of content blocks and parcels it as a presence flag, a count, each block's
 * fields in sequence, then the title.
 */
package com.selnenor.pulse.ui.social.square.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CastContentBlockListBean(
    val contentBlocks: List<CastContentBlockBean>? = null,
    val title: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Write contentBlocks
            if (contentBlocks != null) {
                writeInt(1)
                writeInt(contentBlocks.size)
                contentBlocks.forEach {
                    // Each block writes its fields straight into this parcel without a class name,
                    // so the reader must call CastContentBlockBean.createFromParcel directly
                    // rather than readParcelable.
                    it.writeToParcel(this, flags)
                }
            } else {
                writeInt(0)
            }
            
            // Write title
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<CastContentBlockListBean> {
        override fun createFromParcel(parcel: Parcel): CastContentBlockListBean {
            // With two blocks the parcel holds 1, 2, the first block's fields, the second's, then
            // the title; a null list holds only 0 before the title.
            val contentBlocks = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                mutableListOf<CastContentBlockBean>().apply {
                    repeat(size) {
                        add(CastContentBlockBean.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            
            val title = parcel.readString()
            
            return CastContentBlockListBean(contentBlocks, title)
        }

        override fun newArray(size: Int): Array<CastContentBlockListBean?> {
            return arrayOfNulls(size)
        }
    }
}
