/*
 * Holds a swap's cost breakdown (fee and gas line items, a platform fee, three optional totals and
 * a flag for gas on the destination chain) and turns it into an Android Parcel and back.
 * writeToParcel and createFromParcel must keep the same field order: each list as a count then its
 * items, then the platform fee, then the three flagged totals, then the boolean. If one side
 * changes without the other, every later read shifts and misparses.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SwapCostBean(
    val feeCosts: List<FeeBean> = emptyList(),
    val gasCosts: List<FeeBean> = emptyList(),
    val platformFee: FeeBean = FeeBean(),
    val totalFeeVsAmount: VsAmount? = VsAmount(),
    val totalRouteVsAmount: VsAmount? = VsAmount(),
    val totalGasVsAmount: VsAmount? = VsAmount(),
    val toChainHasGasFee: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many FeeBean records follow; an empty list
        // writes only 0.
        dest.writeInt(feeCosts.size)
        feeCosts.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(gasCosts.size)
        gasCosts.forEach {
            it.writeToParcel(dest, flags)
        }
        platformFee.writeToParcel(dest, flags)
        // Nullable amounts are prefixed with a presence flag
        if (totalFeeVsAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalFeeVsAmount.writeToParcel(dest, flags)
        }
        if (totalRouteVsAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalRouteVsAmount.writeToParcel(dest, flags)
        }
        if (totalGasVsAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalGasVsAmount.writeToParcel(dest, flags)
        }
        // Parcel has no boolean field here, so the flag is stored as 1 or 0 and read back as true
        // for any nonzero value.
        dest.writeInt(if (toChainHasGasFee) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SwapCostBean> {
        override fun createFromParcel(parcel: Parcel): SwapCostBean {
            return SwapCostBean(
                ArrayList<FeeBean>().apply {
                    // The count read here sets how many FeeBean records are taken in order; a
                    // count of 2 consumes exactly two records before gasCosts begins.
                    repeat(parcel.readInt()) {
                        add(FeeBean.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<FeeBean>().apply {
                    repeat(parcel.readInt()) {
                        add(FeeBean.CREATOR.createFromParcel(parcel))
                    }
                },
                FeeBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    VsAmount.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    VsAmount.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    VsAmount.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SwapCostBean?> {
            return arrayOfNulls(size)
        }

    }

}
