/*
 * Holds wallet asset settings: supported quote currencies, chain configs by key, coin symbol
 * settings and per-feature chain lists. Defaults let absent values become null, empty lists or
 * true flags.
 */
package com.selnenor.pulse.ui.social.wallet.bean

import androidx.annotation.Keep

@Keep
data class WalletAssetConfigBean(
    val supportedVsCurrencies: List<SupportedVsCurrency>? = null,
    val chainConfig: Map<String, ChainConfig>? = null,
    val coinSymbolConfigList: List<CoinSymbolConfig>? = null,
    val walletSupportChains: Map<String, List<String>>? = null,
    val nftQuerySupportChains: List<String>? = emptyList(),
    val passkeyRecoverySupportChains: List<String>? = emptyList(),
    val defaultVsCurrency: String? = null,
    val autoSwapCast: Boolean = true,
    val autoSwapChat: Boolean = true,
    val virtualChains: List<ChainConfig> = emptyList(),
    val mintNftConfig: MintNftConfig? = null,
    val supportValreRiaPulseChain: List<String>? = null,
    val pulseValreriaNeedAmount: String? = null,
)
