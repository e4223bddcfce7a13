/*
 * Holds one swap quote as a parcelable value: both tokens and amounts, rates, slippage, cost,
 * provider and route steps, with amounts and rates kept as strings.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapRouteBean
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so the quote can be built with no arguments; steps, priceImpact,
 * swapType and tags are var and can change later, and both VsAmount fields may be null.
 */
@Keep
@Parcelize
data class SwapQuoteBean(
    val executionDuration: String = "",
    val fromAmount: String = "",
    val fromToken: TokenBean = TokenBean(),
    val fromVsAmount: VsAmount? = VsAmount(),
    val hasDiscount: Boolean = true,
    val provider: SwapProvider = SwapProvider(),
    var steps: List<SwapRouteBean> = emptyList(),
    val quoteId: String = "",
    val revertSwapRate: String = "",//反向兑换价格
    val slippage: String = "",//滑点
    val stepIdList: List<String> = emptyList(),
    val swapCost: SwapCostBean = SwapCostBean(),
    val swapRate: String = "",//兑换价格
    val toAmount: String = "",
    val toAmountMin: String = "",
    val toToken: TokenBean = TokenBean(),
    val toVsAmount: VsAmount? = VsAmount(),
    var priceImpact: String = "",
    var swapType: String = "",
    var tags: List<String> = emptyList(),
) : Parcelable
