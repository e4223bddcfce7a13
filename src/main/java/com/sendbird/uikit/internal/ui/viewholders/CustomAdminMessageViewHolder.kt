/*
 * Binds admin messages into a list row through a custom admin message view. Before each draw it
 * copies the holder's inherited UI config and group delegate onto that view. The row exposes no
 * child views for click handling.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewAdminMessageBinding
import com.sendbird.uikit.internal.ui.messages.CustomAdminMessageView
import com.sendbird.uikit.model.MessageListUIParams

internal class CustomAdminMessageViewHolder(
    binding: CustomSbViewAdminMessageBinding,
    messageListUIParams: MessageListUIParams
) : MessageViewHolder(binding.root, messageListUIParams) {

    private val adminMessageView: CustomAdminMessageView = binding.adminMessageView

    override fun bind(channel: BaseChannel, message: BaseMessage, params: MessageListUIParams) {
        // Config and delegate are applied before `drawMessage` so the draw uses them. The channel
        // and params arguments are not used.
        adminMessageView.setMessageUIConfig(messageUIConfig)
        adminMessageView.setCustomGroupDelegate(customGroupDelegate)
        adminMessageView.drawMessage(message)
    }

    override fun getClickableViewMap(): Map<String, View> {
        // An empty map registers no sub-views as click targets for this row.
        return mapOf()
    }
}
