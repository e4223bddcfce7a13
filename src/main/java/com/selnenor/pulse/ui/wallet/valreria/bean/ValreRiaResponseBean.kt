/*
 * Holds a support flag, an optional PulseInfoItemBean and a list of ValreRiaItemBean details, and
 * parcels them by hand. writeToParcel writes the flag, then a 0/1 presence marker followed by the
 * pulse info's own fields, then the list size and each detail. The creator reads them back in
 * exactly that order and hands nested records to each type's CREATOR.
 */
package com.selnenor.pulse.ui.wallet.valreria.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ValreRiaResponseBean(
    val isSupportPayFeeWith: Boolean = true,
    val pulseInfo: PulseInfoItemBean? = null,
    val details: List<ValreRiaItemBean> = emptyList(),
) : Parcelable {

    class ValreRiaResponseCreator : Parcelable.Creator<ValreRiaResponseBean> {
        override fun createFromParcel(parcel: Parcel): ValreRiaResponseBean {
            val isSupportPayFeeWith = parcel.readInt() != 0
            // The presence marker tells a null pulseInfo apart from one that is present, and 0
            // means null.
            val pulseInfo =
                if (parcel.readInt() == 0) null else PulseInfoItemBean.CREATOR.createFromParcel(
                    parcel
                )
            // The size prefix sets how many records to read, so a size of 2 reads two
            // ValreRiaItemBean records in a row and 0 leaves the list empty.
            val detailsSize = parcel.readInt()
            val details: MutableList<ValreRiaItemBean> = ArrayList(detailsSize)
            for (i in 0 until detailsSize) {
                details.add(ValreRiaItemBean.CREATOR.createFromParcel(parcel))
            }
            return ValreRiaResponseBean(isSupportPayFeeWith, pulseInfo, details)
        }

        override fun newArray(size: Int): Array<ValreRiaResponseBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSupportPayFeeWith) 1 else 0)
        if (pulseInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields go in inline, without a class marker, so only
            // PulseInfoItemBean.CREATOR can read them back at this point.
            pulseInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValreRiaResponseBean> = ValreRiaResponseCreator()
    }
}
