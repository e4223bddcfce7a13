/*
 * Converts wallet balance items and a chosen condition into the token, NFT and condition beans
 * used as request parameters, copying field by field with no filtering.
 */
package app.redpacket.mapper

import com.selnenor.pulse.ui.social.transaction.redpacket.model.AssetsBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ConditionBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.NFTBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ParamsAssetsBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ParamsConditionBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.TokenBean
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

fun BalanceItem.toTokenBean(): TokenBean =
    TokenBean(
        chain = this.chainName,
        tokenAddress = this.tokenAddress,
        tokenSymbol = this.symbol,
        tokenName = this.name,
        iconUrl = this.iconUrl
    )

/**
 * Uses the same source fields as toTokenBean but places them differently: tokenAddress becomes
 * contractAddress, symbol becomes collectionName and name becomes nftSymbol.
 */
fun BalanceItem.toNftBean(): NFTBean =
    NFTBean(
        chain = this.chainName,
        contractAddress = this.tokenAddress,
        collectionName = this.symbol,
        nftSymbol = this.name,
        iconUrl = this.iconUrl
    )

fun AssetsBean.toParamsAssets(): ParamsAssetsBean =
    ParamsAssetsBean(
        tokens = tokens.map { it.toTokenBean() },
        nfts = nfts.map { it.toNftBean() },
    )

/**
 * social is passed through unchanged, and assets is converted only when present, so a null assets
 * stays null.
 */
fun ConditionBean.toParamsCondition(): ParamsConditionBean =
    ParamsConditionBean(
        social = this.social,
        assets = this.assets?.toParamsAssets(),
    )
