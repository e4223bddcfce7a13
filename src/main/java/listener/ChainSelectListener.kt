package listener

import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

/** The delete button of a holder-access row (token or NFT) was tapped. */
interface ChainSelectListener {
    fun onRemove(position: Int, model: BalanceItem)
}
