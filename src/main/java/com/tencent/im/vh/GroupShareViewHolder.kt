/*
 * Shows a shared-group card inside a chat message row. The card comes from the first child of
 * msgContentFrame, where the base holder places the layout named by getVariableLayout. Each bind
 * shows and fills the card only when the message has a group-share payload, and the card is the
 * tap target for the group-detail event.
 */
package com.tencent.im.vh

import android.view.View
import androidx.core.view.isVisible
import com.calnotro.im.view.GroupShareInfoView
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.LayoutTimGroupShareViewBinding
import com.tencent.im.event.TIM_TYPE_EVENT_GROUP_DETAIL
import com.tencent.im.message.GroupShareMessageBean

class GroupShareViewHolder(
    itemView: View
) : BaseCustomMessageHolder<GroupShareMessageBean>(itemView) {
    /**
     * Relies on msgContentFrame already holding the inflated variable layout when this initializer
     * runs, because child 0 is the layout's root.
     */
    private val groupShareView: GroupShareInfoView =
        LayoutTimGroupShareViewBinding.bind(msgContentFrame.getChildAt(0)).groupShareView

    override fun getVariableLayout(): Int = R.layout.layout_tim_group_share_view

    override fun getClickableViewMap(): Map<String, GroupShareInfoView> {
        return mapOf(TIM_TYPE_EVENT_GROUP_DETAIL to groupShareView)
    }

    override fun layoutVariableViews(msg: GroupShareMessageBean, position: Int) {
        super.layoutVariableViews(msg, position)
        val groupShareBean = msg.groupShareBean
        // Hidden when the payload is null, so a recycled row never keeps the previous message's
        // card.
        groupShareView.isVisible = groupShareBean != null
        groupShareBean?.let { groupShareView.bindGroupShare(it) }
    }

    override fun layoutViews(msg: GroupShareMessageBean, position: Int) {
        super.layoutViews(msg, position)
        // Clears the bubble so the card is drawn on its own.
        setMessageBubbleBackground(null)
    }
}
