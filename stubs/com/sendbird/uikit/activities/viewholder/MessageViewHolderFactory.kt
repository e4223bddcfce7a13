// Stand-in for the chat UIKit's message view type table (not served): which row kind a message takes (a DM's
// wrapped messages by getDmMessageType, hidden ones as DM user rows; the app's custom kinds by getCustomType), and
// the row for each kind. Kinds with a holder of the app's own (my text, images, swap records, red packets, transfers
// and shares, group shares, DM user messages, the bot menu, admin notices) get it; the other side's text, images,
// swap records, red packets, transfers and red-packet shares, and the claim notice, get the app's message view in a
// plain holder; the others get a plain text row that shows who sent what.
package com.sendbird.uikit.activities.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.dm.message.DmCustomizableMessage
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.Reaction
import com.sendbird.android.message.UserMessage
import com.sendbird.uikit.databinding.CustomSbViewAdminMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewBotMenuMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewDmMyUserMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewDmOtherUserMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMyFileImageMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMySwapRecordMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMyGroupShareMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMyRedPacketMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMyRedPacketShareMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMyTransferMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewMyUserMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherFileImageMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherGroupShareMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherRedPacketMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherRedPacketShareMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherSwapRecordMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherTransferMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherUserMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewReceiveRedPacketMessageBinding
import com.sendbird.uikit.extension.getCustomType
import com.sendbird.uikit.extension.getDmMessageType
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.internal.interfaces.ClickableHost
import com.sendbird.uikit.internal.ui.messages.BaseMessageView
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView
import com.sendbird.uikit.internal.ui.viewholders.CustomAdminMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomBotMenuMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyDMUserMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyGroupShareMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyImageFileMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyRedPacketMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyRedPacketShareMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyTransferMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMySwapRecordMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomMyUserMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomOtherDMUserMessageViewHolder
import com.sendbird.uikit.internal.ui.viewholders.CustomOtherGroupShareMessageViewHolder
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.MessageUtils
import java.util.Locale

object MessageViewHolderFactory {

    /**
     * Admin first, then a DM's wrapped messages (hidden ones as DM user rows, which draw the hidden hint), then the
     * app's custom kinds, then user and file messages split by sender side.
     */
    @JvmStatic
    fun getMessageType(message: BaseMessage): MessageType {
        val mine = MessageUtils.isMine(message)
        fun side(me: MessageType, other: MessageType) = if (mine) me else other
        return when {
            message is AdminMessage -> MessageType.VIEW_TYPE_ADMIN_MESSAGE
            message is DmCustomizableMessage && message.isHidden ->
                side(MessageType.VIEW_TYPE_DM_USER_MESSAGE_ME, MessageType.VIEW_TYPE_DM_USER_MESSAGE_OTHER)
            message is DmCustomizableMessage -> getDmMessageType(message)!!
            getCustomType(message) != null -> getCustomType(message)!!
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
        MessageType.VIEW_TYPE_USER_MESSAGE_OTHER ->
            CustomSbViewOtherUserMessageBinding.inflate(inflater, parent, false).otherMessageView.let {
                MessageViewRow(it, params, mapOf("Chat" to it.binding.tvMessage, "Profile" to it.binding.ivProfileView,
                    "QuoteReply" to it.binding.quoteReplyPanel), reactions = it.binding.rvEmojiReactionList)
            }
        MessageType.VIEW_TYPE_DM_USER_MESSAGE_ME ->
            CustomMyDMUserMessageViewHolder(CustomSbViewDmMyUserMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_DM_USER_MESSAGE_OTHER ->
            CustomOtherDMUserMessageViewHolder(CustomSbViewDmOtherUserMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_CUSTOM_SWAP_RECORD_MESSAGE_ME ->
            CustomMySwapRecordMessageViewHolder(CustomSbViewMySwapRecordMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_CUSTOM_SWAP_RECORD_MESSAGE_OTHER ->
            CustomSbViewOtherSwapRecordMessageBinding.inflate(inflater, parent, false).swapRecordMessageView.let {
                MessageViewRow(it, params, mapOf("Profile" to it.binding.ivProfileView))
            }
        MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME ->
            CustomMyImageFileMessageViewHolder(CustomSbViewMyFileImageMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER ->
            CustomSbViewOtherFileImageMessageBinding.inflate(inflater, parent, false).otherImageFileMessageView.let {
                MessageViewRow(it, params, mapOf("Chat" to it.binding.fileContent, "Profile" to it.binding.ivProfileView,
                    "QuoteReply" to it.binding.quoteReplyPanel), reactions = it.binding.rvEmojiReactionList)
            }
        MessageType.VIEW_TYPE_CUSTOM_BOT_MENU ->
            CustomBotMenuMessageViewHolder(CustomSbViewBotMenuMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_ADMIN_MESSAGE ->
            CustomAdminMessageViewHolder(CustomSbViewAdminMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_RED_PACKET_MESSAGE_ME ->
            CustomMyRedPacketMessageViewHolder(CustomSbViewMyRedPacketMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_RED_PACKET_SHARE_MESSAGE_ME ->
            CustomMyRedPacketShareMessageViewHolder(CustomSbViewMyRedPacketShareMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_TRANSFER_MESSAGE_ME ->
            CustomMyTransferMessageViewHolder(CustomSbViewMyTransferMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_GROUP_SHARE_MESSAGE_ME ->
            CustomMyGroupShareMessageViewHolder(CustomSbViewMyGroupShareMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_GROUP_SHARE_MESSAGE_OTHER ->
            CustomOtherGroupShareMessageViewHolder(CustomSbViewOtherGroupShareMessageBinding.inflate(inflater, parent, false), params)
        MessageType.VIEW_TYPE_RED_PACKET_MESSAGE_OTHER ->
            CustomSbViewOtherRedPacketMessageBinding.inflate(inflater, parent, false).otherMessageView.let {
                MessageViewRow(it, params, mapOf("RedPacketDetail" to it.binding.layoutMsgContent, "RedPacketShare" to it.binding.ivShare))
            }
        MessageType.VIEW_TYPE_TRANSFER_MESSAGE_OTHER ->
            CustomSbViewOtherTransferMessageBinding.inflate(inflater, parent, false).otherMessageView.let {
                MessageViewRow(it, params, mapOf("TransferDetail" to it.binding.layoutMsgContent))
            }
        MessageType.VIEW_TYPE_RED_PACKET_SHARE_MESSAGE_OTHER ->
            CustomSbViewOtherRedPacketShareMessageBinding.inflate(inflater, parent, false).otherMessageView.let {
                MessageViewRow(it, params, mapOf("RedPacketShareDetail" to it.binding.layoutRpInfo))
            }
        MessageType.VIEW_TYPE_RECEIVE_RED_PACKET_SUC_NOTIFICATION_MESSAGE ->
            CustomSbViewReceiveRedPacketMessageBinding.inflate(inflater, parent, false).receiveRedPacketMessageView.let {
                MessageViewRow(it, params, hosts = mapOf("RedPacketDetail" to it.redPacketDetailClickableHost)) { _, message ->
                    it.drawReceiveNotification(message)
                }
            }
        else -> TextMessageViewHolder(parent, type.name.endsWith("_ME"), params)
    }

    /**
     * The app's message view [view] as a row (the row is the root of the view's layout): it draws the message,
     * [parts] and [hosts] are its clickable parts, [reactions] (if any) shows the message's reactions.
     */
    private class MessageViewRow(
        private val view: BaseMessageView,
        params: MessageListUIParams,
        private val parts: Map<String, View> = emptyMap(),
        private val hosts: Map<String, ClickableHost> = emptyMap(),
        private val reactions: EmojiReactionListView? = null,
        private val draw: (GroupChannel, BaseMessage) -> Unit = { channel, message ->
            (view as GroupChannelMessageView).drawMessage(channel, message, params)
        },
    ) : GroupChannelMessageViewHolder(view.rootView, params) {
        override fun bind(channel: BaseChannel, message: BaseMessage, params: MessageListUIParams) {
            view.setMessageUIConfig(messageUIConfig)
            view.setCustomGroupDelegate(customGroupDelegate)
            if (channel is GroupChannel) draw(channel, message)
        }

        override fun getClickableViewMap(): Map<String, View> = parts

        override fun getClickableHostMap(): Map<String, ClickableHost> = hosts

        override fun setEmojiReaction(
            reactionList: List<Reaction>,
            emojiReactionClickListener: OnItemClickListener<String>?,
            emojiReactionLongClickListener: OnItemLongClickListener<String>?,
            moreButtonClickListener: View.OnClickListener?
        ) {
            reactions?.setReactionList(reactionList)
            reactions?.setEmojiReactionClickListener(emojiReactionClickListener)
            reactions?.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
            reactions?.setMoreButtonClickListener(moreButtonClickListener)
        }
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

        /**
         * Unlike the UIKit's rows, this one ignores the style overrides and the group delegate set
         * on it, and shows no time, sending status or profile image.
         */
        override fun bind(channel: BaseChannel, message: BaseMessage, params: MessageListUIParams) {
            senderView.text = message.sender?.nickname.orEmpty()
            textView.text = when (message) {
                is FileMessage -> message.name
                else -> message.message
            }
        }

        override fun getClickableViewMap(): Map<String, View> = mapOf("Chat" to textView)

        /**
         * The long-press and more-button listeners are ignored here, and a click anywhere on the
         * reaction text reports only the first reaction's key; the UIKit's reaction list reports
         * the key of the emoji that was tapped.
         */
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
