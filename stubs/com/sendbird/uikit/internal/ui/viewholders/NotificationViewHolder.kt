// Stand-in for the chat UIKit's notification row base (not served): a row that draws one notification message
// in the channel's notification look.
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.internal.model.notifications.NotificationConfig

internal abstract class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(channel: BaseChannel, message: BaseMessage, config: NotificationConfig?)
}
