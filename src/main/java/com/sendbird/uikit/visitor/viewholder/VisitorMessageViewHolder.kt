/*
 * Base holder for visitor chat rows. onBindViewHolder works out a row's group type from its
 * neighbours, builds params from the stored list params with that type, and hands the delegate to
 * a BaseMessageView root. It then calls the subclass bind.
 */
package com.sendbird.uikit.visitor.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.uikit.custom.CustomGroupDelegate
import com.sendbird.uikit.internal.ui.messages.BaseMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.MessageUIConfig
import com.sendbird.uikit.visitor.bean.VisitorMessage
import com.sendbird.uikit.visitor.util.VisitorMessageUtils

abstract class VisitorMessageViewHolder(view: View, messageListUIParams: MessageListUIParams = MessageListUIParams.Builder().build()) :
    RecyclerView.ViewHolder(view) {
    var customGroupDelegate: CustomGroupDelegate? = null
    var messageUIConfig: MessageUIConfig? = null
    var messageListUIParams: MessageListUIParams = messageListUIParams

    abstract fun bind(message: VisitorMessage, params: MessageListUIParams)

    fun onBindViewHolder(prevMessage: VisitorMessage?, message: VisitorMessage, nextMessage: VisitorMessage?) {
        // prev or next is null at the ends of the list. VisitorMessageUtils chooses the group type
        // from the neighbours and the stored params.
        val messageGroupType = VisitorMessageUtils.getMessageGroupType(prevMessage, message, nextMessage, messageListUIParams)
        // bind gets a new params object built from the stored one with the group type set, not
        // messageListUIParams itself.
        val params = MessageListUIParams.Builder(messageListUIParams)
            .setMessageGroupType(messageGroupType)
            .build()
        (itemView as? BaseMessageView)?.customGroupDelegate = customGroupDelegate
        bind(message, params)
        // Asks for a fresh layout pass after bind has changed the row's content.
        itemView.requestLayout()
    }
}
