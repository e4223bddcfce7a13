/*
 * Binds NFT balance items into removable rows showing the NFT icon, the chain icon from
 * PulseWalletManager's chain configs, and the symbol, but no full name. Tapping delete passes the
 * row's current position and item to listener.onRemove, which is responsible for any removal.
 */
package adapter

import app.config.ApiConfig
import app.image.loadWithPlaceholder
import listener.ChainSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemRedPacketAdvancedHolderNftAccessBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import helper.clicks

class NftAccessAdapter :
    BaseQuickAdapter<BalanceItem, BaseViewHolder>(R.layout.item_red_packet_advanced_holder_nft_access) {

    var listener: ChainSelectListener? = null

    override fun convert(holder: BaseViewHolder, item: BalanceItem) {
        val binding = androidx.databinding.DataBindingUtil.bind<ItemRedPacketAdvancedHolderNftAccessBinding>(holder.itemView)

        var coinIconUrl = item.iconUrl
        // An empty iconUrl falls back to ApiConfig's asset URL for the symbol, with the default
        // coin drawable as placeholder.
        if (coinIconUrl.isEmpty()) {
            coinIconUrl = ApiConfig.getAssetUrl(item.symbol)
        }
        val chainInfo = PulseWalletManager.getChainConfigs()[item.chainNameEnum]
        // An unknown chain yields an empty icon URL.
        val chainIconUrl = chainInfo?.iconUrl ?: ""

        binding?.nftCoinIv?.loadWithPlaceholder(coinIconUrl, placeholderRes = R.drawable.icon_coin_default)
        binding?.nftChainIv?.loadWithPlaceholder(chainIconUrl)
        binding?.tokenName?.text = item.symbol

        // 防重复点击
        binding?.deleteToken?.clicks {
            // The position is resolved at tap time rather than bind time, so it stays correct
            // after other rows are removed.
            listener?.onRemove(holder.absoluteAdapterPosition, item)
        }
    }
}
