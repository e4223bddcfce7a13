/*
 * Renders the user's own visitor user message through the bound view, and exposes a flag that
 * marks the row as unsupported.
 */
package com.sendbird.uikit.visitor.viewholder

import com.sendbird.uikit.databinding.CustomSbViewVisitorMyUserMessageBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage

class MyCustomUserMessageVisitorViewHolder(
    val binding: CustomSbViewVisitorMyUserMessageBinding,
    messageListUIParams: MessageListUIParams
) : VisitorMessageViewHolder(binding.root, messageListUIParams) {
    override fun bind(message: VisitorMessage, params: MessageListUIParams) {
        // The config, which may be null, is assigned before drawMessage.
        binding.myUserMessage.messageUIConfig = messageUIConfig
        binding.myUserMessage.drawMessage(message, params)
    }

    /**
     * Sets isUnSupported on the view directly. bind does not reset it, so the adapter must set it
     * on each bind where it matters.
     */
    fun setUnsupported(isUnsupported: Boolean) {
        binding.myUserMessage.isUnSupported = isUnsupported
    }
}
