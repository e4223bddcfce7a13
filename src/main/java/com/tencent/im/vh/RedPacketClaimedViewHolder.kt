package com.tencent.im.vh

import android.view.View
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.LayoutTimRedPacketClaimedViewBinding
import com.tencent.im.event.TIM_TYPE_EVENT_RP_DETAIL
import com.tencent.im.message.RedPacketClaimedMessageBean

/**
 * A notice line saying who claimed whose red packet; tapping it opens the red packet.
 */
class RedPacketClaimedViewHolder(
    itemView: View
) : BaseCustomMessageHolder<RedPacketClaimedMessageBean>(itemView) {
    private val binding = LayoutTimRedPacketClaimedViewBinding.bind(msgContentFrame.getChildAt(0))

    override fun getVariableLayout(): Int = R.layout.layout_tim_red_packet_claimed_view

    override fun getClickableViewMap(): Map<String, View> {
        return mapOf(TIM_TYPE_EVENT_RP_DETAIL to binding.root)
    }

    override fun layoutVariableViews(msg: RedPacketClaimedMessageBean, position: Int) {
        super.layoutVariableViews(msg, position)
        // extra holds the notice text built from the viewer's side when the message was parsed.
        binding.tvMessage.text = msg.extra
    }

    override fun layoutViews(msg: RedPacketClaimedMessageBean, position: Int) {
        super.layoutViews(msg, position)
        setMessageBubbleBackground(null)
    }
}
