/*
 * Holds one chain's settings as an immutable data class in which every field has a default, so a
 * config can be built with values missing. @Keep keeps the class and its members through code
 * shrinking. The two helpers match the chain type against "EVM" and look a transaction type up in
 * the supported list, both ignoring case.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class ChainConfig(
    val chainName: String = "",
    val displayName: String? = "",
    val chainId: Int = 0,
    val chainType: String = "",
    val chainIdLong: String? = "",
    val chainUrl: String = "",
    val nativeTokenConfig: CoinSymbolConfig? = null,
    val minTradeLimit: String = "",
    val networkEndpoint: String = "",
    val networkFactoryAddress: String = "",
    val iconUrl: String = "",
    val nativeTokenSymbol: String = "",
    val isShow: Boolean = true,
    val supportTransactionTypes: List<String> = emptyList(),
    val minVerificationGasLimit: Long? = null,
    val minVerificationGasLimitOfCreation: Long? = null,
    val redPacketContractAddress: String? = null
) {
    /**
     * Because the match ignores case, "evm" or "Evm" also count, while the default empty chainType
     * gives false.
     */
    fun isEVMChain(): Boolean {
        return chainType.equals("EVM", ignoreCase = true)
    }


    // 判斷是否支援某個交易類型
    fun isSupportTransaction(transaction: TransactionType): Boolean {
        // 使用 any 檢查列表中是否存在符合條件的項目，忽略大小寫
        return supportTransactionTypes.any { transaction.type.equals(it, ignoreCase = true) }
    }
}
