/*
 * Shows each NFT entry as a row with an image from its metadata, a "name #id" title and the symbol
 * as description. convert passes every item to bindItem, which fills the views through a
 * data-binding object attached to the item view. Taps go to the optional listener with the
 * holder's current position and the item.
 */
package app.wallet.adapter

import androidx.databinding.DataBindingUtil
import app.image.IpfsUrlResolver
import app.image.loadWithPlaceholder
import app.util2.DisplayUtils
import app.wallet.listener.OnNftItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterItemPulseWalletNftsBinding
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.NftsBean
import numeric.setThrottleClickListener

class NftAdapter :
    BaseQuickAdapter<NftsBean.NftData, BaseViewHolder>(R.layout.adapter_item_pulse_wallet_nfts) {
    var listener: OnNftItemClickListener? = null
    fun bindItem(holder: BaseViewHolder, data: NftsBean.NftData) {
        val binding: AdapterItemPulseWalletNftsBinding? =
            DataBindingUtil.bind(holder.itemView)
        val metadata = data.metadata
        // With metadata, the image field is passed through IpfsUrlResolver.resolve and loaded with
        // the default NFT drawable as placeholder. Without metadata, that default drawable is set
        // directly.
        if (metadata != null) {
            if (binding != null) {
                binding.ivNftsImg.loadWithPlaceholder(
                    IpfsUrlResolver.resolve(metadata.image),
                    R.drawable.ic_nft_default
                )
            }
        } else {
            if (binding != null) {
                binding.ivNftsImg.setImageResource(R.drawable.ic_nft_default)
            }
        }

        // Items flagged psp get 12dp of padding on every side, and all others are reset to 0. The
        // reset matters because a recycled view would otherwise keep the padding from its previous
        // item.
        val padding = if (data.psp) DisplayUtils.dpToPx(12f) else 0
        binding?.ivNftsImg?.setPadding(padding, padding, padding, padding)

        if (binding != null) {
            // For example, tokenName "Ape" and tokenId "12" give "Ape #12".
            binding.tvNftsTitle.text = String.format("%s #%s", data.tokenName, data.tokenId)
        }

        if (binding != null) {
            binding.tvNftsDesc.text = data.symbol
        }

        if (binding != null) {
            binding.root.setThrottleClickListener {
                listener?.onItemClick(holder.absoluteAdapterPosition, data)
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: NftsBean.NftData) {
        bindItem(holder, item)
    }
}
