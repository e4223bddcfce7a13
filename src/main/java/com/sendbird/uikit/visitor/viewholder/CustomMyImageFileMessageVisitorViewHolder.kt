/*
 * Renders an own-side image file message by passing the holder's UI config to the bound image
 * view.
 */
package com.sendbird.uikit.visitor.viewholder

import com.sendbird.uikit.databinding.CustomSbViewMyVisitorFileImageMessageBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage

class CustomMyImageFileMessageVisitorViewHolder(
    val binding: CustomSbViewMyVisitorFileImageMessageBinding,
    messageListUIParams: MessageListUIParams
) : VisitorMessageViewHolder(binding.root, messageListUIParams) {
    override fun bind(message: VisitorMessage, params: MessageListUIParams) {
        // The config, which may be null, is set before drawMessage, so the draw sees the holder's
        // current value.
        binding.myImageFileMessageView.messageUIConfig = messageUIConfig
        binding.myImageFileMessageView.drawMessage(message, params)
    }
}
