/*
 * Binds balance items into removable token rows. Each row shows the coin icon, the chain icon
 * looked up in PulseWalletManager's chain configs, the full name and the symbol. Tapping delete
 * passes the row's current position and item to listener.onRemove; the adapter leaves removing the
 * row to the listener.
 */
package adapter

import app.config.ApiConfig
import app.image.loadWithPlaceholder
import listener.ChainSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemRedPacketAdvancedHolderAccessBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import helper.clicks

class CoinAccessAdapter :
    BaseQuickAdapter<BalanceItem, BaseViewHolder>(R.layout.item_red_packet_advanced_holder_access) {

    var listener: ChainSelectListener? = null

    override fun convert(holder: BaseViewHolder, item: BalanceItem) {

        val binding = androidx.databinding.DataBindingUtil.bind<ItemRedPacketAdvancedHolderAccessBinding>(holder.itemView)

        var coinIconUrl = item.iconUrl
        // An empty iconUrl falls back to the asset URL that ApiConfig builds from the symbol.
        if (coinIconUrl.isEmpty()) {
            coinIconUrl = ApiConfig.getAssetUrl(item.symbol)
        }
        val chainInfo = PulseWalletManager.getChainConfigs()[item.chainNameEnum]
        // A chain missing from the configs passes an empty URL to the loader.
        val chainIconUrl = chainInfo?.iconUrl ?: ""

        binding?.tokenCoinIv?.loadWithPlaceholder(coinIconUrl, placeholderRes = R.drawable.icon_coin_default)
        binding?.tokenChainIv?.loadWithPlaceholder(chainIconUrl)
        binding?.coinFullNameTv?.text = item.name
        binding?.tokenName?.text = item.symbol

        // 防重复点击
        binding?.deleteToken?.clicks {
            // The position is read at tap time, so it reflects earlier removals. With no listener
            // set, the tap does nothing.
            listener?.onRemove(holder.absoluteAdapterPosition, item)
        }
    }
}
