// Stand-in for the chat UIKit's chat notification view (not served): a notification message's text and
// sent-at time in the channel's notification look; a tap hands the message's data to the action handler.
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.interfaces.OnNotificationTemplateActionHandler
import com.sendbird.uikit.internal.model.notifications.NotificationConfig

class ChatNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val messageView = TextView(context)
    private val timeView = TextView(context)
    private var actionHandler: OnNotificationTemplateActionHandler? = null

    init {
        orientation = VERTICAL
        addView(messageView)
        addView(timeView)
    }

    fun setOnNotificationTemplateActionHandler(handler: OnNotificationTemplateActionHandler?) {
        actionHandler = handler
    }

    fun drawMessage(channel: BaseChannel, message: BaseMessage, config: NotificationConfig?) {
        messageView.text = message.message
        timeView.text = DateFormat.getTimeFormat(context).format(message.createdAt)
        config?.let {
            val color = it.theme.listTheme.textColor.getColor(it.themeMode)
            messageView.setTextColor(color)
            timeView.setTextColor(color)
        }
        // The message's data, when there is any, is the action a tap runs.
        setOnClickListener(if (message.data.isEmpty()) null else OnClickListener { v ->
            actionHandler?.onHandleAction(v, message.data, message)
        })
    }
}
