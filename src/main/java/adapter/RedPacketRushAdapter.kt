package adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.databinding.ItemRedPacketRushBinding
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import helper.clicks
import listener.RedPacketItemListener
import ui.helper.formatTime

/**
 * Rows of the red packet rush list: sender, token, greeting, group and time. A packet of a group
 * the user has not joined shows a join button in place of its status.
 */
class RedPacketRushAdapter :
    BaseQuickAdapter<RedPacketInfoBean, BaseViewHolder>(R.layout.item_red_packet_rush) {

    var clickListener: RedPacketItemListener? = null

    /**
     * The status tab the list was loaded for; "" or "ALL" mixes statuses, so only then does each
     * row show its own status.
     */
    var statusFilter: String? = null

    override fun convert(holder: BaseViewHolder, item: RedPacketInfoBean) {
        val binding: ItemRedPacketRushBinding = DataBindingUtil.bind(holder.itemView) ?: return
        binding.avatarLayout.setUserAvatar(item.sender)
        binding.name.text = item.sender?.nickName ?: "--"
        GlideImageLoader.loadWithOptions(binding.tokenCoinIv, item.tokenIcon, placeholderRes = R.drawable.icon_coin_default)
        GlideImageLoader.loadWithOptions(binding.ivChain, PulseWalletManager.getChainIconUrl(item.chain.orEmpty()))
        binding.redGreeting.text = item.greeting.takeUnless { it.isNullOrEmpty() } ?: item.tokenSymbol.orEmpty()
        binding.from.text = item.group?.groupName ?: "--"
        binding.time.text = item.createTime.formatTime()

        val joined = item.group?.groupJoined != false
        val mixed = statusFilter.isNullOrEmpty() || statusFilter == "ALL"
        if (!joined) {
            binding.tag.visibility = View.VISIBLE
            binding.tag.setText(R.string.pulse_join_group_claim)
            binding.tag.clicks { clickListener?.onJoinClick(holder.absoluteAdapterPosition, item) }
        } else {
            binding.tag.setOnClickListener(null)
            binding.tag.text = item.showStatus.orEmpty()
            binding.tag.visibility = if (mixed && !item.showStatus.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        binding.root.clicks { clickListener?.onItemClick(holder.absoluteAdapterPosition, item) }
    }
}
