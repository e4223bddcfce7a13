/*
 * Builds ConfirmTokenInfo from a wallet balance item or a token bean, keeping the data class
 * defaults whenever the source or a field is null. The chain config map, keyed by chainNameEnum,
 * supplies a chain display name. Two token infos count as the same chain when their enum values
 * match.
 */
package app.wallet.confirm

import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TokenBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

/**
 * Null when no chain config is stored under this token's chainNameEnum key.
 */
fun ConfirmTokenInfo.getChainDisplayName(): String? {
    val cfgMap = PulseWalletManager.getChainConfigs()
    val direct = cfgMap[this.chainNameEnum]
    return direct?.displayName
}

fun fromBalanceItem(item: BalanceItem?): ConfirmTokenInfo {
    val symbol = item?.symbol ?: "--"
    val logo = item?.iconUrl ?: ""
    val name = item?.name ?: "--"
    val chainName = item?.chainName ?: ""
    val chainEnum = item?.chainNameEnum ?: ""
    val tokenAddress = item?.tokenAddress ?: ""
    return ConfirmTokenInfo(
        symbol = symbol,
        logo = logo,
        name = name,
        chainName = chainName,
        chainNameEnum = chainEnum,
        tokenAddress = tokenAddress
    )
}

fun fromTokenBean(item: TokenBean?): ConfirmTokenInfo {
    val symbol = item?.symbol ?: "--"
    var logo = ""
    // A null logo, or a null item, leaves the logo empty without consulting the thumbnail.
    if (!item?.logo.isNullOrEmpty()) {
        logo = item?.logo ?: ""
    } else if (item?.logo != null) {
        // An empty logo falls back to the thumbnail
        logo = item.thumbnail ?: ""
    }
    val name = item?.name ?: "--"
    val chainName = item?.chainName ?: ""
    val chainEnum = item?.chainNameEnum ?: ""
    val tokenAddress = item?.tokenAddress ?: ""
    return ConfirmTokenInfo(
        symbol = symbol,
        logo = logo,
        name = name,
        chainName = chainName,
        chainNameEnum = chainEnum,
        tokenAddress = tokenAddress
    )
}

/**
 * 判断两个主体是否同链
 */
fun isSameChain(from: ConfirmTokenInfo?, to: ConfirmTokenInfo?): Boolean {
    // Two infos with empty enums count as the same chain, while a null side always gives false.
    return  from != null && to != null && from.chainNameEnum == to.chainNameEnum
}
