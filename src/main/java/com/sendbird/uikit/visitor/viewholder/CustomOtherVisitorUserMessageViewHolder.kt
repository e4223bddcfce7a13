/*
 * Renders another sender's user message through the bound view, and exposes a flag that marks the
 * row as unsupported.
 */
package com.sendbird.uikit.visitor.viewholder

import com.sendbird.uikit.databinding.CustomSbViewOtherVisitorUserMessageBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage

class CustomOtherVisitorUserMessageViewHolder(
    val binding: CustomSbViewOtherVisitorUserMessageBinding,
    messageListUIParams: MessageListUIParams
) : VisitorMessageViewHolder(binding.root, messageListUIParams) {
    override fun bind(message: VisitorMessage, params: MessageListUIParams) {
        binding.otherMessageView.messageUIConfig = messageUIConfig
        binding.otherMessageView.drawMessage(message, params)
    }

    /**
     * Writes the view's isUnSupported property directly. bind never touches it, so a recycled
     * holder keeps the last value until this is called again.
     */
    fun setUnsupported(isUnsupported: Boolean) {
        binding.otherMessageView.isUnSupported = isUnsupported
    }
}
