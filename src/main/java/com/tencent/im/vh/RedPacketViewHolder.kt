/*
 * Binds a red packet chat message. It gives the base class its layout id, two keyed click hosts
 * and one keyed clickable view. On each bind it pushes the bean into RedPacketInfoView, routes the
 * card's resend and share callbacks to those hosts, and clears the frame's side padding and the
 * bubble background.
 */
package com.tencent.im.vh

import android.view.View
import androidx.core.view.isVisible
import com.sendbird.uikit.R
import com.tencent.im.message.RedPacketMessageBean
import com.tencent.im.view.RedPacketInfoView
import com.tencent.qcloud.tuikit.timcommon.interfaces.ClickHost

class RedPacketViewHolder constructor(
    itemView: View
) : BaseCustomMessageHolder<RedPacketMessageBean>(itemView) {
    private val redPacketView: RedPacketInfoView = itemView.findViewById(R.id.redPacketView)
    /**
     * These hosts are exposed to the base class by key. The callbacks read their listener only
     * when a tap happens, so a listener attached after binding still fires, and a null listener
     * drops the tap.
     */
    private val resendClickHost = ClickHost()
    private val shareClickHost = ClickHost()

    override fun getVariableLayout(): Int = R.layout.layout_tim_red_packet_message

    override fun getClickableHostMap(): Map<String, ClickHost> {
        return mapOf(
            "resend_red_packet" to resendClickHost,
            "share_red_packet" to shareClickHost
        )
    }

    override fun getClickableViewMap(): Map<String, RedPacketInfoView> {
        return mapOf("red_packet_detail" to redPacketView)
    }

    override fun layoutVariableViews(msg: RedPacketMessageBean, position: Int) {
        super.layoutVariableViews(msg, position)
        val redPacketBean = msg.redPacketBean
        // A message without a bean only hides the card. The callbacks from an earlier bind stay
        // assigned, but they can't be reached while the card is hidden.
        if (redPacketBean == null) {
            redPacketView.isVisible = false
        } else {
            redPacketView.isVisible = true
            redPacketView.updateData(redPacketBean)
            redPacketView.onResendClicked = {
                resendClickHost.onClickListener?.onClick(redPacketView)
            }
            redPacketView.onShareClicked = {
                shareClickHost.onClickListener?.onClick(redPacketView)
            }
        }
        msgContentFrame?.let { frame ->
            frame.setPadding(
                0,
                frame.paddingTop,
                0,
                frame.paddingBottom
            )
        }
    }

    override fun layoutViews(msg: RedPacketMessageBean, position: Int) {
        super.layoutViews(msg, position)
        // This runs after super.layoutViews, so any bubble background the base call applies is
        // removed and the card's own background shows.
        setMessageBubbleBackground(null)
    }
}
