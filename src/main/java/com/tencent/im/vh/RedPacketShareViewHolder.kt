/*
 * Shows a shared red-packet card in a chat row. The card is taken from the first child of
 * msgContentFrame, which holds the layout from getVariableLayout. Binding fills the card only when
 * the message carries a red-packet-share payload, and a tap on the card is reported under the
 * red-packet-share-detail event key.
 */
package com.tencent.im.vh

import android.view.View
import androidx.core.view.isVisible
import com.calnotro.im.view.RedPacketShareInfoView
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.LayoutTimRedPacketShareViewBinding
import com.tencent.im.event.TIM_TYPE_EVENT_RP_SHARE_DETAIL
import com.tencent.im.message.RedPacketShareMessageBean

class RedPacketShareViewHolder(
    itemView: View
) : BaseCustomMessageHolder<RedPacketShareMessageBean>(itemView) {
    private val redPacketShareView: RedPacketShareInfoView =
        LayoutTimRedPacketShareViewBinding.bind(msgContentFrame.getChildAt(0)).redPacketShareView

    override fun getVariableLayout(): Int = R.layout.layout_tim_red_packet_share_view

    override fun getClickableViewMap(): Map<String, RedPacketShareInfoView> {
        return mapOf(TIM_TYPE_EVENT_RP_SHARE_DETAIL to redPacketShareView)
    }

    override fun layoutVariableViews(msg: RedPacketShareMessageBean, position: Int) {
        super.layoutVariableViews(msg, position)
        val redPacketShareBean = msg.redPacketShareBean
        // A null payload hides the card so a reused row does not show stale data.
        redPacketShareView.isVisible = redPacketShareBean != null
        redPacketShareBean?.let { redPacketShareView.bindRedPacketShare(it) }
    }

    override fun layoutViews(msg: RedPacketShareMessageBean, position: Int) {
        super.layoutViews(msg, position)
        // The bubble background is removed so the card stands without a chat bubble.
        setMessageBubbleBackground(null)
    }
}
