/*
 * Shows a list of chains, each row with its display name, an icon and a check mark on the row
 * matching selectedChain. Taps are passed to clickListener with the row's position and chain. Rows
 * are bound through data binding on the item view.
 */
package app.wallet.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemChooseNetworkBinding
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.ChainInfo
import com.calnotro.common.util.ktx.dpToPx
import app.image.loadResized
import numeric.bindClick
import numeric.hide
import numeric.show
import app.wallet.listener.OnChainSelectedListener

class ChainSelectAdapter : BaseQuickAdapter<ChainInfo, BaseViewHolder>(R.layout.item_choose_network) {
    var clickListener: OnChainSelectedListener? = null
    
    /**
     * A row is checked when its display name equals this chain's display name. Assigning the field
     * does not rebind rows that are already shown.
     */
    var selectedChain: ChainInfo? = null

    override fun convert(holder: BaseViewHolder, item: ChainInfo) {
        val binding = DataBindingUtil.bind<ItemChooseNetworkBinding>(holder.itemView)
        binding?.coinNameTv?.text = item.chainDisplayName
        // A null or empty URL shows the local network icon. Any other URL is loaded at 36dp
        // square, with a placeholder while it loads.
        if (item.imgUrl.isNullOrEmpty()) {
            binding?.chainIv?.setImageResource(R.drawable.svg_ic_choose_network)
        } else {
            binding?.chainIv?.loadResized(
                item.imgUrl,
                36f.dpToPx(),
                36f.dpToPx(),
                R.drawable.icon_coin_place
            )
        }
        if (selectedChain?.chainDisplayName == item.chainDisplayName) {
            binding?.checkBox?.show()
        } else {
            binding?.checkBox?.hide()
        }
        binding?.root?.bindClick {
            // The position is read when the row is tapped, not when it is bound, so it follows
            // later moves in the list.
            clickListener?.onChainSelected(holder.absoluteAdapterPosition, item)
        }
    }
}
