package listener

import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

/** A row of the hold-token/NFT pickers was ticked or unticked; [selected] is the state after the tap. */
interface NftSelectListener {
    fun onSelected(position: Int, bean: BalanceItem, selected: Boolean)
}
