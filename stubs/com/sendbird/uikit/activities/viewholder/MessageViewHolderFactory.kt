// Stand-in for the chat UIKit's message view type table (not served): which row kind a message takes, and
// the row for each kind. Kinds with a row of the app's own (my text, my images, my swap records, the bot menu, admin notices) get it; the others get a
// plain text row that shows who sent what.
package com.sendbird.uikit.activities.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.Reaction
import com.sendbird.android.message.UserMessage
import com.sendbird.uikit.databinding.CustomSbViewAdminMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewBotMenuMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMyFileImageMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMySwapRecordMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMyUserMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.internal.ui.viewholders.CustomAdminMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomBotMenuMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyImageFileMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMySwapRecordMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyUserMessageViewHolder
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.MessageUtils
import java.util.Locale

object MessageViewHolderFactory {

    /** Admin first, then the app's custom kinds, then user and file messages split by sender side. */
    @JvmStatic
    fun getMessageType(message: BaseMessage): MessageType {
        val mine = MessageUtils.isMine(message)
        fun side(me: MessageType, other: MessageType) = if (mine) me else other
        return when {
            message is AdminMessage -> MessageType.VIEW_TYPE_ADMIN_MESSAGE
            message.customType == "RED_PACKET" ->
                side(MessageType.VIEW_TYPE_RED_PACKET_MESSAGE_ME, MessageType.VIEW_TYPE_RED_PACKET_MESSAGE_OTHER)
            message.customType == "RED_PACKET_CLAIM_SUCCESS" -> MessageType.VIEW_TYPE_RECEIVE_RED_PACKET_SUC_NOTIFICATION_MESSAGE
            message.customType == "COMMAND_MENU" -> MessageType.VIEW_TYPE_CUSTOM_BOT_MENU
            message.customType == "SWAP_AUTO" && message is UserMessage ->
                side(MessageType.VIEW_TYPE_CUSTOM_SWAP_RECORD_MESSAGE_ME, MessageType.VIEW_TYPE_CUSTOM_SWAP_RECORD_MESSAGE_OTHER)
            message is UserMessage -> side(MessageType.VIEW_TYPE_USER_MESSAGE_ME, MessageType.VIEW_TYPE_USER_MESSAGE_OTHER)
            message is FileMessage -> {
                val type = message.type.lowercase(Locale.getDefault())
                when {
                    type.startsWith("image") && !type.endsWith("svg") ->
                        side(MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME, MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER)
                    type.startsWith("video") ->
                        side(MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_ME, MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER)
                    else -> side(MessageType.VIEW_TYPE_FILE_MESSAGE_ME, MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER)
                }
            }
            else -> side(MessageType.VIEW_TYPE_UNKNOWN_MESSAGE_ME, MessageType.VIEW_TYPE_UNKNOWN_MESSAGE_OTHER)
        }
    }

    @JvmStatic
    fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        type: MessageType,
        params: MessageListUIParams
    ): MessageViewHolder = when (type) {
        MessageType.VIEW_TYPE_USER_MESSAGE_ME ->
            CustomMyUserMessageViewHolder(CustomSbViewMyUserMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_CUSTOM_SWAP_RECORD_MESSAGE_ME ->
            CustomMySwapRecordMessageViewHolder(CustomSbViewMySwapRecordMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME ->
            CustomMyImageFileMessageViewHolder(CustomSbViewMyFileImageMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_CUSTOM_BOT_MENU ->
            CustomBotMenuMessageViewHolder(CustomSbViewBotMenuMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_ADMIN_MESSAGE ->
            CustomAdminMessageViewHolder(CustomSbViewAdminMessageBinding.inflate(inflater, parent, false), params)
        else -> TextMessageViewHolder(parent, type.name.endsWith("_ME"), params)
    }

    /** A row with the sender's name, the text (or file name) and the reactions under it. */
    private class TextMessageViewHolder(parent: ViewGroup, private val mine: Boolean, params: MessageListUIParams) :
        GroupChannelMessageViewHolder(LinearLayout(parent.context), params) {
        private val senderView = TextView(parent.context)
        private val textView = TextView(parent.context)
        private val reactionsView = TextView(parent.context)

        init {
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                gravity = if (mine) Gravity.END else Gravity.START
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val pad = (8 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad / 2, pad, pad / 2)
                addView(senderView)
                addView(textView)
                addView(reactionsView)
            }
            senderView.visibility = if (mine) View.GONE else View.VISIBLE
        }

        override fun bind(channel: BaseChannel, message: BaseMessage, params: MessageListUIParams) {
            senderView.text = message.sender?.nickname.orEmpty()
            textView.text = when (message) {
                is FileMessage -> message.name
                else -> message.message
            }
        }

        override fun getClickableViewMap(): Map<String, View> = mapOf("Chat" to textView)

        override fun setEmojiReaction(
            reactionList: List<Reaction>,
            emojiReactionClickListener: OnItemClickListener<String>?,
            emojiReactionLongClickListener: OnItemLongClickListener<String>?,
            moreButtonClickListener: View.OnClickListener?
        ) {
            reactionsView.visibility = if (reactionList.isEmpty()) View.GONE else View.VISIBLE
            reactionsView.text = reactionList.joinToString("  ") { "${it.key} ${it.userIds.size}" }
            reactionsView.setOnClickListener { v ->
                reactionList.firstOrNull()?.let { emojiReactionClickListener?.onItemClick(v, bindingAdapterPosition, it.key) }
            }
        }
    }
}
