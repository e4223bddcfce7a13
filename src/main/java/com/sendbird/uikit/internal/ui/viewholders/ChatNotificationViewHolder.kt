/*
 * Binds one chat notification into a list row by passing the channel, message and optional config
 * to the row's notification view.
 */
package com.sendbird.uikit.internal.ui.viewholders

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.databinding.SbViewChatNotificationBinding
import com.sendbird.uikit.internal.model.notifications.NotificationConfig

internal class ChatNotificationViewHolder(
    val binding: SbViewChatNotificationBinding
) : NotificationViewHolder(binding.root) {
    override fun bind(channel: BaseChannel, message: BaseMessage, config: NotificationConfig?) {
        // The action handler is set before drawing so the drawn template reports to the current
        // config. A null config passes null here.
        binding.chatNotification.setOnNotificationTemplateActionHandler(config?.onMessageTemplateActionHandler)
        binding.chatNotification.drawMessage(channel, message, config)
    }
}
