/*
 * Shows each red packet claim as a marquee row with a 16 dp token icon and a formatted claimed
 * text. Taps are passed to an OnItemClickListener held by the adapter. Each bind installs a
 * RedPacketClickListener that throttles taps through a timestamp stored as a long tag on the row
 * view.
 */
package app.feed.adapter

import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemHomeRedPacketMarqueeBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.lib.model.redpacket.RedPacketMarqueeBean
import listener.OnItemClickListener
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag
import app.image.loadResized

/**
 * 红包
 * */
class RedPacketMarqueeAdapter : BaseQuickAdapter<RedPacketMarqueeBean, BaseViewHolder>(R.layout.item_home_red_packet_marquee) {

    private var listener: OnItemClickListener? = null

    fun bindRedPacket(helper: BaseViewHolder, bean: RedPacketMarqueeBean) {
        val binding = DataBindingUtil.bind<ItemHomeRedPacketMarqueeBinding>(helper.itemView)

        binding?.tokenIcon?.loadResized(bean.tokenIcon
                ?: "", 16f.dpToPx(), 16f.dpToPx(), R.drawable.icon_coin_default)

        val text = StringUtil.getFormattedString(R.string.red_packet_marquee_was_claimed,
                bean.claimedAmount ?: "", bean.tokenSymbol ?: "")

        binding?.itemText?.text = text

        // A new listener is made on every bind and captures this bean and holder, so a recycled
        // row always reports its current item.
        binding?.root?.setOnClickListener(RedPacketClickListener(binding.root, 500L, this, helper, bean))
    }

    fun getListener(): OnItemClickListener? {
        return listener
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: RedPacketMarqueeBean) {
        bindRedPacket(helper, item)
    }

    private class RedPacketClickListener constructor(
            private val targetView: View,
            private val delay: Long,
            private val adapter: RedPacketMarqueeAdapter,
            private val holder: BaseViewHolder,
            private val bean: RedPacketMarqueeBean
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            // The tag holds only the time of the last accepted tap. With taps at 1000, 1300 and
            // 1600 ms, the second is dropped (300 ≤ 500) and the third passes (600 > 500).
            // Checkable views skip the throttle.
            if (currentClickTime - targetView.getViewLongTag() > delay || targetView is Checkable) {
                targetView.setViewLongTag(currentClickTime)
                // The listener is looked up at tap time, so setListener may be called after
                // binding.
                adapter.getListener()?.onItemClick(holder.absoluteAdapterPosition, bean)
            }
        }
    }
}
