/*
 * Holds one wallet transaction record (transfer, swap, cross-chain swap or red packet) and links
 * multi-step transactions into a singly linked chain through relationRecord. The first step is the
 * head of that chain. The step helpers walk the chain by following relationRecord until it is
 * null. The swap status getters combine the statuses of the records along the chain. Parcelable is
 * written by hand: writeToParcel and TransferResultCreator must handle the same fields in the same
 * order, with an int flag before each nullable nested object.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from renaming or removing these fields, which Gson's reflective
 * mapping of JSON keys onto property names relies on.
 */
@Keep
data class TransferResultBean(
    val id: String = "",

    var chainName: String = "", //网络
    var chainNameEnum: String = "", //链名字
    var chainId: String = "", //网络Id

    var txHashId: String? = "", //已上链的交易ID
    var symbol: String = "", //币种符号
    var symbolIconUrl: String = "",
    var tokenAddress: String = "",
    var initiatorAddress: String = "", //发起地址
    var initiatorQuantity: String? = "", //发起的数量
    var initiatorVsAmt: String? = "",

    var receiverAddress: String = "", //到账地址
    var receiverQuantity: String? = "", //到账数量
    var receiverVsAmt: String? = "",

    var gasFee: String = "", //gas费
    var gasFeeUsd: String? = "", //usd gasFee美元价格
    var status: String = "INIT", //状态 INIT - 初始化/交易中, PRE_INIT - 准备中, SUCCESS - 成功, FAIL - 失败, 'PARTIAL_SUCCESS' - 部分成功
    var bizTime: Long = 0L, //交易时间
    var bizType: String? = "", //TRANSFER:转账、SWAP：同链swap、CROSS_SWAP：跨链swap (兑换类型)
    var userOpHash: String = "", //用于区分不同交易的唯一的hash ID
    var swapProvider: SwapProvider? = null,
    var swapCost: SwapCostBean? = null, //兑换花费
    var fromToken: CoinSymbolConfig? = null,
    var toToken: CoinSymbolConfig? = null,
    var quoteId: String = "",
    var stepId: String = "",

    @field:SerializedName("relationTransferRecordDTO")
    var relationRecord: TransferResultBean? = null, //附加的交易
    var detail: String? = null,
    var subBizType: String? = "", // 业务子类型
    val bizExtraInfoDTO: BizExtraInfoDTO? = null,
    val gasVsAmount: GasVsAmount? = null, //gas 金额
    val bizId: String? = null
) : Parcelable, ListItem {
    // 默认为交易时间的一周前
    var previousTime: Long = bizTime - 7L * 24L * 60L * 60L * 1000L

    /**
     * 获取链名显示String
     */
    val chainDisplayName: String
        get() {
            // Passes chainName, not chainNameEnum or chainId, and is evaluated again on every
            // access because it is a getter.
            return PulseWalletManager.getChainDisplayName(chainName)
        }

    /**
     * recycle view 显示
     */
    override fun getItemViewType(): Int
        {
            // A null bizType becomes "" so it falls to the else branch and yields 0.
            val bizType = bizType ?: ""
            // For example, "RED_PACKET" gives 3, "TRANSFER" gives 4, and an unlisted value such as
            // "STAKE" gives 0.
            return when (bizType) {
                "TRANSFER" -> 4
                "SWAP" -> 1
                "CROSS_SWAP" -> 2
                "RED_PACKET" -> 3
                else -> 0
            }
        }

    /**
     * 获取最后一步
     */
    fun getLastStep(): TransferResultBean {
        // Starts from this, so a record with no relationRecord is its own last step.
        var step = this
        while (step.relationRecord != null) {
            step = step.relationRecord!!
        }
        return step
    }

    /**
     * 根据索引获取步骤
     */
    fun getStepByIndex(index: Int): TransferResultBean? {
        // A negative index never matches, so it returns null before walking.
        if (index < 0) return null

        var step: TransferResultBean? = this
        var stepIndex = 0
        while (step != null) {
            // Index 0 is this record. For a chain A -> B -> C, index 2 gives C, while index 3 runs
            // past the end and returns null.
            if (stepIndex == index) {
                return step
            }
            step = step.relationRecord
            stepIndex++
        }
        return null
    }

    /**
     * 获取索引
     */
    fun indexOfStep(step: TransferResultBean): Int {
        var current: TransferResultBean? = this
        var stepIndex = 0
        while (current != null) {
            // Uses the data class equals, which compares every constructor property, including the
            // nested relationRecord chain, rather than identity. A separately built record with
            // equal fields therefore matches, and the first equal step's index wins. previousTime
            // is not part of this comparison.
            if (step == current) {
                return stepIndex
            }
            current = current.relationRecord
            stepIndex++
        }
        // -1 means no step in the chain equals the argument.
        return -1
    }

    val isGenerateSwap: Boolean get() = bizType == "SWAP"

    val isGenerateSwapCross: Boolean get() = bizType == "CROSS_SWAP"

    val isSuccess: Boolean
        get() = status == "SUCCESS"

    // Also true for PARTIAL_SUCCESS; use isOnlyFail for a strict FAIL.
    val isFail: Boolean
        get() = status == "FAIL" || isPartialSuccess

    val isOnlyFail: Boolean
        get() = status == "FAIL"

    val isPartialSuccess: Boolean
        get() = status == "PARTIAL_SUCCESS"

    // Only INIT counts as processing; PRE_INIT is reported separately, and an unlisted status
    // makes every one of these getters false.
    val isProcessing: Boolean
        get() = status == "INIT"

    val isPreInit: Boolean
        get() = status == "PRE_INIT"

    /**
     * 兑换成功
     */
    val isSwapSuccess: Boolean
        get() = if (!isGenerateSwap && relationRecord != null) {
            // For a non-SWAP record followed by another record, success needs this record and the
            // next one's isSwapSuccess, which recurses the same way until it reaches a SWAP record
            // or the chain end. For example, TRANSFER SUCCESS -> SWAP FAIL gives false, and
            // CROSS_SWAP SUCCESS -> SUCCESS -> SUCCESS gives true.
            isSuccess && relationRecord!!.isSwapSuccess
        } else isSuccess

    /**
     * 兑换失败
     */
    val isSwapFailed: Boolean
        get() = if (!isGenerateSwap && relationRecord != null) {
            // Same walk as isSwapSuccess but with OR: any FAIL or PARTIAL_SUCCESS in the walked
            // part makes the result true.
            isFail || relationRecord!!.isSwapFailed
        } else isFail

    /**
     * 兑换部分成功
     */
    val isSwapPartialFailed: Boolean
        get() = if (!isGenerateSwap && relationRecord != null) {
            // Looks only at the next record's own status, not recursively, so a PARTIAL_SUCCESS
            // two steps later is not counted here.
            isPartialSuccess || relationRecord!!.isPartialSuccess
        } else isPartialSuccess

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransferResultBean> = TransferResultCreator()
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags apply.
        return 0
    }

    // previousTime is not written, so a record read back gets it recomputed as bizTime minus
    // 604,800,000 ms (7 × 24 × 60 × 60 × 1000, one week).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(chainName)
        dest.writeString(chainNameEnum)
        dest.writeString(chainId)
        dest.writeString(txHashId)
        dest.writeString(symbol)
        dest.writeString(symbolIconUrl)
        dest.writeString(tokenAddress)
        dest.writeString(initiatorAddress)
        dest.writeString(initiatorQuantity)
        dest.writeString(initiatorVsAmt)
        dest.writeString(receiverAddress)
        dest.writeString(receiverQuantity)
        dest.writeString(receiverVsAmt)
        dest.writeString(gasFee)
        dest.writeString(gasFeeUsd)
        dest.writeString(status)
        dest.writeLong(bizTime)
        dest.writeString(bizType)
        dest.writeString(userOpHash)
        // Flag 0 stands for null. Flag 1 is followed by the object's own data, and the reader
        // checks the flag before calling the nested CREATOR.
        if (swapProvider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            swapProvider!!.writeToParcel(dest, flags)
        }
        if (swapCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            swapCost!!.writeToParcel(dest, flags)
        }
        if (fromToken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fromToken!!.writeToParcel(dest, flags)
        }
        if (toToken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            toToken!!.writeToParcel(dest, flags)
        }
        dest.writeString(quoteId)
        dest.writeString(stepId)
        if (relationRecord == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The linked record is written inline and recursively, so the whole chain ends up in
            // this one parcel.
            relationRecord!!.writeToParcel(dest, flags)
        }
        dest.writeString(detail)
        dest.writeString(subBizType)
        if (this.bizExtraInfoDTO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.bizExtraInfoDTO!!.writeToParcel(dest, flags)
        }
        if (this.gasVsAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.gasVsAmount!!.writeToParcel(dest, flags)
        }
        // bizId is the last field written; a new field must be added at the same position here and
        // in createFromParcel.
        dest.writeString(bizId)
    }

    class TransferResultCreator : Parcelable.Creator<TransferResultBean> {
        override fun createFromParcel(parcel: Parcel): TransferResultBean {
            // Reads must follow writeToParcel's order exactly, because a single mismatch shifts
            // every later value.
            val id = parcel.readString()
            val chainName = parcel.readString()
            val chainNameEnum = parcel.readString()
            val chainId = parcel.readString()
            val txHashId = parcel.readString()
            val symbol = parcel.readString()
            val symbolIconUrl = parcel.readString()
            val tokenAddress = parcel.readString()
            val initiatorAddress =parcel.readString()
            val initiatorQuantity = parcel.readString()
            val initiatorVsAmt = parcel.readString()
            val receiverAddress = parcel.readString()
            val receiverQuantity = parcel.readString()
            val receiverVsAmt = parcel.readString()
            val gasFee = parcel.readString()
            val gasFeeUsd = parcel.readString()
            val status = parcel.readString()
            val bizTime = parcel.readLong()
            val bizType = parcel.readString()
            val userOpHash = parcel.readString()

            val swapProvider = if (parcel.readInt() == 0) null else SwapProvider.CREATOR.createFromParcel(parcel)
            val swapCost = if (parcel.readInt() == 0) null else SwapCostBean.CREATOR.createFromParcel(parcel)
            val fromToken = if (parcel.readInt() == 0) null else CoinSymbolConfig.CREATOR.createFromParcel(parcel)
            val toToken = if (parcel.readInt() == 0) null else CoinSymbolConfig.CREATOR.createFromParcel(parcel)
            val quoteId = parcel.readString()
            val stepId = parcel.readString()
            // The recursive read rebuilds the linked chain in the same order it was written.
            val relationRecord = if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)
            val detail = parcel.readString()
            val subBizType = parcel.readString()
            val bizExtraInfoDTOData = if (parcel.readInt() == 0) null else BizExtraInfoDTO.CREATOR.createFromParcel(parcel)
            val gasVsAmountData = if (parcel.readInt() == 0) null else GasVsAmount.CREATOR.createFromParcel(parcel)
            val bizId: String? = parcel.readString()

            // Non-null properties are unwrapped with !!, so a null string in one of those slots
            // throws NullPointerException. Nullable properties are passed through unchanged.
            return TransferResultBean(
                id!!,
                chainName!!,
                chainNameEnum!!,
                chainId!!,
                txHashId,
                symbol!!,
                symbolIconUrl!!,
                tokenAddress!!,
                initiatorAddress!!,
                initiatorQuantity,
                initiatorVsAmt,
                receiverAddress!!,
                receiverQuantity,
                receiverVsAmt,
                gasFee!!,
                gasFeeUsd,
                status!!,
                bizTime,
                bizType,
                userOpHash!!,
                swapProvider,
                swapCost,
                fromToken,
                toToken,
                quoteId!!,
                stepId!!,
                relationRecord,
                detail,
                subBizType,
                bizExtraInfoDTOData,
                gasVsAmountData,
                bizId
            )
        }

        override fun newArray(size: Int): Array<TransferResultBean?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
