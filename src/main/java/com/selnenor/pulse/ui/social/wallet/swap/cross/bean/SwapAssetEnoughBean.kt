package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import androidx.annotation.Keep
import numeric.NumberUtils

/**
 * All fields have defaults, so the bean can start empty and be filled later; both flags begin as
 * true.
 */
@Keep
data class SwapAssetEnoughBean(
    // 从链合约的token数量
    var fromChainMinQuantity: String = "",

    // 是否满足兑换
    var fromChainEnoughQuantity: Boolean = true,

    // from链 gas比值
    var fromChainInsufficientGasVsFromTokenRv: String = "",
    var fromChainInsufficientGasVsFromTokenEv: String = "",

    // to链 gas比值
    var toChainInsufficientGasVsToTokenRv: String = "",
    var toChainInsufficientGasVsFromTokenRv: String = "",
    var toChainInsufficientGasVsFromTokenEv: String = "",

    // from链上是否满足兑换toChain的gas
    var fromChainEnoughForToChainGasFee: Boolean = true,
) {

    // 在from链上，Gas是否够
    fun enoughInFromChain(): Boolean = NumberUtils.toDouble(fromChainInsufficientGasVsFromTokenEv) <= 0.0

    // 在to链上，Gas是否够
    fun enoughInToChain(): Boolean = NumberUtils.toDouble(toChainInsufficientGasVsFromTokenEv) <= 0.0

    // 在to链上，to token的数量够不够
    fun enoughInToChainToToken(): Boolean = NumberUtils.toDouble(toChainInsufficientGasVsToTokenRv) <= 0.0

    // in filed 存在数量差距
    fun hasValueToChain(): Boolean = toChainInsufficientGasVsFromTokenEv.isNotEmpty()
}
