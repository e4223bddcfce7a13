/*
 * Renders an image file message from another sender through the bound image view, using the
 * holder's UI config.
 */
package com.sendbird.uikit.visitor.viewholder

import com.sendbird.uikit.databinding.CustomSbViewOtherVisitorFileImageMessageBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage

class CustomOtherImageFileMessageVisitorViewHolder(
    val binding: CustomSbViewOtherVisitorFileImageMessageBinding,
    messageListUIParams: MessageListUIParams
) : VisitorMessageViewHolder(binding.root, messageListUIParams) {
    override fun bind(message: VisitorMessage, params: MessageListUIParams) {
        // The config is set first. drawMessage then gets the params whose group type
        // onBindViewHolder worked out.
        binding.otherImageFileMessageView.messageUIConfig = messageUIConfig
        binding.otherImageFileMessageView.drawMessage(message, params)
    }
}
