/*
 * Builds request parameters from a condition-check result, keeping only the conditions that are
 * still unmet. Each social flag, social share, token and NFT is checked against its satisfied
 * marker. Only the unmet entries are copied into new social and asset beans, which are then
 * wrapped in a ParamsConditionBean.
 */
package app.redpacket.mapper

import com.selnenor.pulse.ui.social.transaction.redpacket.model.ConditionCheckBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.NFTBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ParamsAssetsBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ParamsConditionBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.SocialBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.SocialMediaBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.TokenBean

fun ConditionCheckBean.toParamsCondition(): ParamsConditionBean {
    // A flag survives only when it is true and its satisfied marker is exactly false; for example,
    // onlyNewUsers = true with onlyNewUsersSatisfied = null yields false.
    val social = SocialBean(
        onlyNewUsers = this.social.onlyNewUsers == true && this.social.onlyNewUsersSatisfied == false,
        onlyForOwnerInvite = this.social.onlyForOwnerInvite == true && this.social.onlyForOwnerInviteSatisfied == false,
        socialShares = this.social.socialShares?.mapNotNull {
            // Shares whose satisfied marker is null or false are kept, and a null socialShares
            // list stays null rather than becoming empty.
            if (it.satisfied == true) null
            else SocialMediaBean(
                it.source,
                it.link
            )
        },
        )

    // Unlike socialShares, a missing token or NFT list becomes an empty list, and entries whose
    // satisfied marker is null count as unmet and are kept.
    val assets = ParamsAssetsBean(
        tokens = this.assets?.tokens?.mapNotNull { token ->
            // 移除已满足的代币，未满足的保留
            if (token.satisfied == true) {
                null
            } else {
                TokenBean(
                    chain = token.chain,
                    tokenAddress = token.tokenAddress,
                    tokenSymbol = token.tokenSymbol,
                    tokenName = token.tokenName,
                    iconUrl = token.iconUrl,
                )
            }
        } ?: emptyList(),
        nfts = this.assets?.nfts?.mapNotNull { nft ->
            // 移除已满足的NFT，未满足的保留
            if (nft.satisfied == true) {
                null
            } else {
                NFTBean(
                    chain = nft.chain,
                    contractAddress = nft.contractAddress,
                    collectionName = nft.collectionName,
                    nftSymbol = nft.nftSymbol,
                    iconUrl = nft.iconUrl,
                )
            }
        } ?: emptyList(),
    )

    return ParamsConditionBean(
        social = social,
        assets = assets,
    )
}
