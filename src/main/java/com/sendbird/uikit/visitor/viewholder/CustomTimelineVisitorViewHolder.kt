/*
 * Renders a timeline visitor message in the bound timeline view, using the holder's UI config and
 * the params given to bind.
 */
package com.sendbird.uikit.visitor.viewholder

import com.sendbird.uikit.databinding.CustomSbViewVisitorTimeLineMessageBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage

class CustomTimelineVisitorViewHolder(
    val binding: CustomSbViewVisitorTimeLineMessageBinding,
    messageListUIParams: MessageListUIParams
) : VisitorMessageViewHolder(binding.root, messageListUIParams) {
    override fun bind(message: VisitorMessage, params: MessageListUIParams) {
        // The config, which may be null, is assigned before drawMessage so that the draw uses it.
        binding.timelineMessageView.messageUIConfig = messageUIConfig
        binding.timelineMessageView.drawMessage(message, params)
    }
}
