/*
 * Shows the top summary of a swap confirmation as two stacked transaction cards, filled either
 * from a quote through showQuote or from a transaction record through showRecord. The single-card
 * paths take token info from fromItem and toItem, which setItems stores. setItems must therefore
 * run before showSingleQuote, showSingleRecord or any record summary lacking its own token
 * symbols, or empty defaults are shown. The two-card paths take tokens from the route steps, or
 * from the record and its relation record. showRecord binds card contents first and then sets the
 * per-card status.
 */
package com.selnenor.pulse.ui.social.wallet.swap.confirm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selnenor.pulse.databinding.LayoutSwapConfirmFromAndToBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.CoinSymbolConfig
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapRouteBean
import app.wallet.confirm.ConfirmFromAndToValue
import app.wallet.confirm.ConfirmTokenInfo
import app.wallet.confirm.fromTokenBean
import app.wallet.model.amountToDecimal
import numeric.NumberUtils
import app.swap.confirm.TokenUtils.isSameChain

/**
 * Swap 确认页顶部资产摘要，展示交易对、执行时间和交易步骤状态。
 */
class SwapConfirmFromAndToView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr)
{

    /**
     * 当前报价的付出 token。
     */
    private var fromItem: ConfirmTokenInfo = ConfirmTokenInfo()
    /** 当前报价的接收 token。 */
    private var toItem: ConfirmTokenInfo = ConfirmTokenInfo()
    var onConfirm: (Boolean, step: Int) -> Unit = { _, _ -> }
    /**
     * 复用布局通过 ViewBinding 访问内部两条交易记录。
     */
    private val binding =
        LayoutSwapConfirmFromAndToBinding.inflate((context.let { LayoutInflater.from(it) }), this)

    init {
        // Vertical, so the first and second transaction cards stack.
        orientation = VERTICAL
    }

    /** 把报价步骤转换为展示数值。 */
    private fun buildStepSummary(step: SwapRouteBean): ConfirmFromAndToValue = ConfirmFromAndToValue(
        fromValue = NumberUtils.toDecimal(step.fromAmount),
        fromSymbol = step.fromToken.symbol,
        fromVsAmount = step.fromVsAmount.amountToDecimal(),
        fromSign = step.fromVsAmount.sign,
        toValue = NumberUtils.toDecimal(step.toAmount),
        toSymbol = step.toToken.symbol,
        toVsAmount = step.toVsAmount.amountToDecimal(),
        toSign = step.toVsAmount.sign
    )

    /** 把交易记录转换为展示数值，缺省时回退到当前 token 和默认法币符号。 */
    private fun buildRecordSummary(record: TransferResultBean): ConfirmFromAndToValue = ConfirmFromAndToValue(
        fromValue = NumberUtils.toDecimal(record.initiatorQuantity),
        fromSymbol = record.fromToken?.symbol?:fromItem.symbol,
        fromVsAmount = NumberUtils.toDecimal(record.initiatorVsAmt),
        fromSign = record.swapCost?.totalFeeVsAmount?.sign ?: PulseSettingManager.getCurrencySign(),
        toValue = NumberUtils.toDecimal(record.receiverQuantity),
        toSymbol = record.toToken?.symbol?:toItem.symbol,
        toVsAmount = NumberUtils.toDecimal(record.receiverVsAmt),
        toSign = record.swapCost?.totalFeeVsAmount?.sign ?: PulseSettingManager.getCurrencySign()
    )

    /**
     * Maps a record's token config to card token info. An empty logo falls back to thumbnail, and
     * a null chainNameEnum becomes an empty string.
     */
    private fun CoinSymbolConfig.toTokenItem(): ConfirmTokenInfo =
        ConfirmTokenInfo(
            symbol = symbol,
            logo = logo.ifEmpty { thumbnail },
            name = name,
            chainName = chainName,
            chainNameEnum = chainNameEnum ?: "",
            tokenAddress = tokenAddress
        )

    /**
     * Null arguments become empty ConfirmTokenInfo, so later symbol lookups never hit null. The
     * stored values feed the single-card paths and the symbol fallbacks in buildRecordSummary.
     */
    fun setItems(fromItem: ConfirmTokenInfo?, toItem: ConfirmTokenInfo?) {
        this.fromItem = fromItem ?: ConfirmTokenInfo()
        this.toItem = toItem ?: ConfirmTokenInfo()
    }

    /** 显示失败状态。 */
    fun showPartialFail(isPartialFail: Boolean) {
        // Passes the record's isPartialSuccess flag to the first card's status and clears the
        // second card's status.
        binding.layoutTransactionOne.showSwapStatus(isPartialFail)
        binding.layoutTransactionTwo.hideSwapStatus()
    }

    /** 询价阶段不是实交易记录，因此复用第一笔交易卡片展示报价金额。 */
    fun showSingleQuote(quoteBean: SwapQuoteBean?) {
        // Only one card is used, so the second is hidden. Symbols come from the stored items
        // rather than the quote. When the quote or its fiat amount is null, the sign shows as
        // "--".
        binding.layoutTransactionTwo.visibility = View.GONE
        binding.layoutTransactionOne.bindTransaction(fromItem, toItem, null, true)
        binding.layoutTransactionOne.bindValues(
            ConfirmFromAndToValue(
                fromValue = NumberUtils.toDecimal(quoteBean?.fromAmount),
                fromSymbol = fromItem.symbol,
                fromVsAmount = quoteBean?.fromVsAmount.amountToDecimal(),
                fromSign = quoteBean?.fromVsAmount?.sign ?: "--",
                toValue = NumberUtils.toDecimal(quoteBean?.toAmount),
                toSymbol = toItem.symbol,
                toVsAmount = quoteBean?.toVsAmount.amountToDecimal(),
                toSign = quoteBean?.toVsAmount?.sign ?: "--"
            )
        )
    }

    /** 单笔交易记录只使用第一条交易位。 */
    fun showSingleRecord(record: TransferResultBean) {
        binding.layoutTransactionTwo.visibility = View.GONE
        // Records pass false and 0 to updateExecTime, unlike the route preview, which passes each
        // step's duration in seconds.
        binding.layoutTransactionOne.updateExecTime(false, 0)
        binding.layoutTransactionOne.bindTransaction(
            fromItem,
            toItem,
            null,
            true
        )
        binding.layoutTransactionOne.bindValues(buildRecordSummary(record))
    }

    /** 交易处理中的状态。 */
    fun showPendingState() {
        binding.layoutTransactionOne.showSwapStatusOne()
        binding.layoutTransactionTwo.showSwapStatusTwo()
    }

    /** 交易成功后的状态。 */
    fun showSuccessState() {
        binding.layoutTransactionOne.showSwapStatusFour()
        binding.layoutTransactionTwo.showSwapStatusThree()
    }

    /**
     * 存在关联交易记录时分别展示两笔交易。
     */
    fun showPairRecords(record: TransferResultBean, relationRecord: TransferResultBean) {
        // Made visible again because the single-card paths hide it. Card 1 is titled "1" and is
        // not last; card 2 is titled "2" and is last. Each card takes its tokens from its own
        // record and uses empty info when a token is null.
        binding.layoutTransactionTwo.visibility = View.VISIBLE
        binding.layoutTransactionOne.updateExecTime(false, 0)
        binding.layoutTransactionOne.bindTransaction(
            fromItem = record.fromToken?.toTokenItem() ?: ConfirmTokenInfo(),
            toItem = record.toToken?.toTokenItem() ?: ConfirmTokenInfo(),
            titleNum = "1",
            isLastStep = false
        )
        binding.layoutTransactionOne.bindValues(buildRecordSummary(record))
        binding.layoutTransactionTwo.updateExecTime(false, 0)
        binding.layoutTransactionTwo.bindTransaction(
            relationRecord.fromToken?.toTokenItem() ?: ConfirmTokenInfo(),
            relationRecord.toToken?.toTokenItem() ?: ConfirmTokenInfo(),
            titleNum = "2",
            isLastStep = true
        )
        binding.layoutTransactionTwo.bindValues(buildRecordSummary(relationRecord))
    }

    /** 双交易报价展示两条步骤。 */
    fun showSwapSteps(firstStep: SwapRouteBean, lastStep: SwapRouteBean) {
        binding.layoutTransactionTwo.visibility = View.VISIBLE
        // executionDuration is converted with NumberUtils.toSeconds and truncated to Long. Only
        // the first and last route steps get a card, so any middle steps of a longer route are not
        // shown.
        binding.layoutTransactionOne.updateExecTime(true, NumberUtils.toSeconds(firstStep.executionDuration).toLong())
        binding.layoutTransactionOne.bindTransaction(
            fromTokenBean(firstStep.fromToken),
            fromTokenBean(firstStep.toToken),
            titleNum = "1",
            isLastStep = false
        )
        binding.layoutTransactionOne.bindValues(buildStepSummary(firstStep))
        binding.layoutTransactionTwo.updateExecTime(true, NumberUtils.toSeconds(lastStep.executionDuration).toLong())
        binding.layoutTransactionTwo.bindTransaction(
            fromTokenBean(lastStep.fromToken),
            fromTokenBean(lastStep.toToken),
            titleNum = "2",
            isLastStep = true
        )
        binding.layoutTransactionTwo.bindValues(buildStepSummary(lastStep))
    }

    /** 根据是否为多步跨链选择报价或双交易预览。 */
    fun showQuote(currentQuote: SwapQuoteBean?) {
        // Same cross-chain test as SwapConfirmBtn.showQuoteSteps, so both views choose matching
        // layouts for one quote. When the test holds, steps has at least two entries, so first()
        // and last() cannot throw and refer to different steps.
        val isCross =
            currentQuote != null && currentQuote.steps.size > 1
                && !isSameChain(currentQuote.fromToken, currentQuote.toToken)
        if (isCross) {
            showSwapSteps(currentQuote.steps.first(), currentQuote.steps.last())
        } else {
            showSingleQuote(currentQuote)
        }
    }

    /** 交易记录按记录关系分发到单笔或双笔状态展示。 */
    fun showRecord(record: TransferResultBean) {
        // Cards are bound before the status is applied. Success and pending set a status on both
        // cards, while failure sets the first card's status and clears the second.
        showRecordByType(record)
        when {
            record.isSuccess -> showSuccessState()
            record.isFail -> showPartialFail(record.isPartialSuccess)
            else -> showPendingState()
        }
    }

    /** 没有关联的兑换记录（Relation）使用单交易页数据 ，否则使用双交易页数据。 */
    private fun showRecordByType(record: TransferResultBean) {
        val relation = record.relationRecord
        // isGenerateSwap forces the single-card layout even when a relation record exists. For
        // example, a record with relationRecord set and isGenerateSwap false shows two cards,
        // while the same record with isGenerateSwap true shows one.
        val hasRelationRecord = !record.isGenerateSwap && relation != null
        if (!hasRelationRecord) {
            showSingleRecord(record)
        } else {
            showPairRecords(record, relation)
        }
    }

}
