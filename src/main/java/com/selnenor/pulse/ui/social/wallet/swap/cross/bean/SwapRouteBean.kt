/*
 * Holds one swap route: its tokens, amounts, values, cost, tool and steps. It writes and reads its
 * own Parcel form so a route can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order. Nested beans use their own
 * parcel code, and the step list is preceded by its count.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.wallet.bean.TokenBean
import com.selnenor.pulse.ui.social.wallet.bean.VsAmount
import kotlinx.parcelize.parcelableCreator

@Keep
data class SwapRouteBean(
        var id: String = "",
        var approvalAddress: String = "",
        var executionDuration: String = "",
        var fromToken: TokenBean = TokenBean(),
        var toToken: TokenBean = TokenBean(),
        var fromAmount: String = "",
        var toAmount: String = "",
        var fromVsAmount: VsAmount = VsAmount(),
        var toVsAmount: VsAmount = VsAmount(),
        var stepCost: StepCostBean = StepCostBean(),
        var toolDetail: ToolDetailBean = ToolDetailBean(),
        var includeSteps: List<StepDetailsBean> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the parcel layout, and createFromParcel reads back the same
     * sequence, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(approvalAddress)
        dest.writeString(executionDuration)
        fromToken.writeToParcel(dest, flags)
        toToken.writeToParcel(dest, flags)
        dest.writeString(fromAmount)
        dest.writeString(toAmount)
        fromVsAmount.writeToParcel(dest, flags)
        toVsAmount.writeToParcel(dest, flags)
        stepCost.writeToParcel(dest, flags)
        toolDetail.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many step records follow; with two steps
        // this writes 2 and then two step records.
        dest.writeInt(includeSteps.size)
        includeSteps.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapRouteBean> = object : Parcelable.Creator<SwapRouteBean> {

            override fun createFromParcel(parcel: Parcel): SwapRouteBean {
                // The fields are non-null Strings, so writeString never wrote a null here, and the
                // !! only asserts that.
                val id = parcel.readString()!!
                val approvalAddress = parcel.readString()!!
                val executionDuration = parcel.readString()!!
                // Nested beans are read through their CREATOR with no class tag, matching the
                // untagged writeToParcel calls on the writing side.
                val fromToken = TokenBean.CREATOR.createFromParcel(parcel)
                val toToken = TokenBean.CREATOR.createFromParcel(parcel)
                val fromAmount = parcel.readString()!!
                val toAmount = parcel.readString()!!
                val fromVsAmount = VsAmount.CREATOR.createFromParcel(parcel)
                val toVsAmount = VsAmount.CREATOR.createFromParcel(parcel)
                // parcelableCreator from kotlinx.parcelize looks up StepCostBean's CREATOR at run
                // time instead of naming it directly.
                val stepCost = parcelableCreator<StepCostBean>().createFromParcel(parcel)
                val toolDetail = ToolDetailBean.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                // The list is sized to the count read above, and repeat then reads exactly that
                // many step records.
                val includeSteps = ArrayList<StepDetailsBean>(size)
                repeat(size) { includeSteps.add(parcelableCreator<StepDetailsBean>().createFromParcel(parcel)) }
                return SwapRouteBean(
                        id, approvalAddress, executionDuration, fromToken, toToken, fromAmount, toAmount, fromVsAmount, toVsAmount, stepCost, toolDetail, includeSteps
                )
            }

            override fun newArray(size: Int): Array<SwapRouteBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
