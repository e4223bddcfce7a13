/*
 * Binds held NFT balance items into checkable rows where the user picks at most four. Each row
 * shows the NFT icon, its chain's icon looked up in PulseWalletManager's chain configs, the masked
 * token address and the symbol. The adapter never changes item.choose or selectedCount itself, so
 * whoever owns the adapter must keep both current and rebind rows. A tap flips the checkbox only
 * when the chain supports red packet transactions, then reports the new state to
 * selectionListener.
 */
package adapter

import app.image.loadRounded
import app.image.loadWithPlaceholder
import listener.NftSelectListener
import app.util.maskString
import app.ui.SnackbarHelper
import app.wallet.model.isTransactionSupported
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemRedPacketChooseHoldNftBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import helper.clicks

class ChooseNftAdapter :
    BaseQuickAdapter<BalanceItem, BaseViewHolder>(R.layout.item_red_packet_choose_hold_nft) {

    var selectionListener: NftSelectListener? = null
    /**
     * Read on every bind and tap. Once it reaches 4, unchosen rows are dimmed and taps on them are
     * ignored.
     */
    var selectedCount = 0

    override fun convert(holder: BaseViewHolder, item: BalanceItem) {
        val binding = androidx.databinding.DataBindingUtil.bind<ItemRedPacketChooseHoldNftBinding>(holder.itemView)

        val iconUrl = item.iconUrl
        val chainInfo = PulseWalletManager.getChainConfigs()[item.chainNameEnum]
        val chainIconUrl = chainInfo?.iconUrl ?: ""

        binding?.nftCoinIv?.loadRounded(iconUrl, 13f)
        binding?.nftChainIv?.loadWithPlaceholder(chainIconUrl)

        binding?.tokenAddress?.text = item.tokenAddress.maskString()
        binding?.coinNameTv?.text = item.symbol

        // The checked state comes from item.choose rather than the checkbox, so a recycled view
        // shows the model's state instead of a previous row's.
        if (!item.choose) {

            // For example, with selectedCount at 4 an unchosen row renders at alpha 0.5 to show it
            // cannot be added, while chosen rows stay fully opaque.
            if (selectedCount >= 4) {
                binding?.nftCoinIv?.alpha = 0.5f
                binding?.nftChainIv?.alpha = 0.5f
                binding?.checkBox?.alpha = 0.5f
            } else {
                binding?.nftCoinIv?.alpha = 1f
                binding?.nftChainIv?.alpha = 1f
                binding?.checkBox?.alpha = 1f
            }
            binding?.checkBox?.isChecked = false
        } else {
            binding?.checkBox?.isChecked = true
            binding?.nftCoinIv?.alpha = 1f
            binding?.nftChainIv?.alpha = 1f
            binding?.checkBox?.alpha = 1f
        }



        binding?.root?.clicks {
            // 已达上限时只允许取消选中
            if (selectedCount >= 4 && !binding.checkBox.isChecked){
                return@clicks
            }

            // 检查链是否支持
            val chainConfig = PulseWalletManager.getChainConfigs()[item.chainNameEnum] ?: return@clicks
            // A chain missing from the configs ignores the tap silently. An unsupported chain
            // shows a warning and leaves the checkbox as it was.
            if (!chainConfig.isTransactionSupported(TransactionType.TYPE_TRANSACTION_RED_PACKET)) {
                SnackbarHelper.showWarningRes(R.string.rp_chain_not_support)
                return@clicks
            }

            binding.checkBox.isChecked = !binding.checkBox.isChecked
            // The position is read at tap time, so it accounts for later inserts or moves. The
            // boolean is the state after the toggle.
            selectionListener?.onSelected(holder.absoluteAdapterPosition, item, binding.checkBox.isChecked)
        }
    }
}
