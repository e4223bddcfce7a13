/*
 * Renders a tips visitor message in the bound tips view, using the holder's UI config.
 */
package com.sendbird.uikit.visitor.viewholder

import com.sendbird.uikit.databinding.CustomSbViewVisitorTipsMessageBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage

class CustomTipsVisitorViewHolder(
    val binding: CustomSbViewVisitorTipsMessageBinding,
    messageListUIParams: MessageListUIParams
) : VisitorMessageViewHolder(binding.root, messageListUIParams) {
    override fun bind(message: VisitorMessage, params: MessageListUIParams) {
        // The config is set before drawing, and params carries the group type from
        // onBindViewHolder.
        binding.tipsMessageView.messageUIConfig = messageUIConfig
        binding.tipsMessageView.drawMessage(message, params)
    }
}
