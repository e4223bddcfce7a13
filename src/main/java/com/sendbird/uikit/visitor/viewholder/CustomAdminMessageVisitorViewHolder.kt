/*
 * Draws an admin visitor message by copying the holder's UI config and group delegate onto its
 * custom admin view, then asking that view to draw.
 */
package com.sendbird.uikit.visitor.viewholder

import com.sendbird.uikit.databinding.CustomSbViewVisitorAdminMessageBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage
import com.sendbird.uikit.visitor.view.CustomAdminVisitorMessageView

class CustomAdminMessageVisitorViewHolder(
    binding: CustomSbViewVisitorAdminMessageBinding,
    messageListUIParams: MessageListUIParams
) : VisitorMessageViewHolder(binding.root, messageListUIParams) {
    private val adminMessageView: CustomAdminVisitorMessageView = binding.adminMessageView
    override fun bind(message: VisitorMessage, params: MessageListUIParams) {
        adminMessageView.messageUIConfig = messageUIConfig
        // Of the holders here, only this one passes the delegate straight to its view. It may
        // still be null if none was assigned to the holder.
        adminMessageView.setCustomGroupDelegate(customGroupDelegate)
        adminMessageView.drawMessage(message, params)
    }
}
