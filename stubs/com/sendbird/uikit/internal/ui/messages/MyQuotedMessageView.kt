// Stand-in for the chat UIKit's quoted-reply panel (not served): the replied-to message's sender and text, built in code.
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.TextUIConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.UserUtils

open class MyQuotedMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseQuotedMessageView(context, attrs, defStyle) {
    private val panel = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val senderName = TextView(context)
    private val text = TextView(context).apply { maxLines = 2 }
    override val binding: ViewBinding = ViewBinding { panel }
    override val layout: View get() = panel

    init {
        panel.addView(senderName)
        panel.addView(text)
        addView(panel)
    }

    override fun drawQuotedMessage(channel: GroupChannel, message: BaseMessage, textUIConfig: TextUIConfig?, messageListUIParams: MessageListUIParams) {
        val parent = message.parentMessage
        if (!MessageUtils.hasParentMessage(message) || parent == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        senderName.text = UserUtils.getDisplayName(context, parent.sender, true)
        text.text = when {
            MessageUtils.isRemoved(parent) -> ""
            parent is UserMessage -> parent.message
            // This stub shows only a file message's name; the UIKit's own panel also shows a
            // thumbnail or a file-type icon.
            parent is FileMessage -> parent.name
            else -> ""
        }
        textUIConfig?.apply(text)
    }
}
