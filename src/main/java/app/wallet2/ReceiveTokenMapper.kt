package app.wallet2

import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.wallet.receive.ReceiveTokenBean

/**
 * 将余额中的资产项 [BalanceItem] 转换为「接收资金」页使用的代币信息 [ReceiveTokenBean]。
 */
fun BalanceItem.toReceiveToken(): ReceiveTokenBean = ReceiveTokenBean(
    this.symbol,
    this.chainName,
    this.chainNameEnum,
    this.iconUrl
)

/** The qualified call form (ReceiveTokenMapper.toReceiveToken(item)) of the function above. */
object ReceiveTokenMapper {
    fun toReceiveToken(item: BalanceItem): ReceiveTokenBean = item.toReceiveToken()
}
