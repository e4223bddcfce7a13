/*
 * Binds the current user's own messages in direct chats into a list row. The holder's inherited UI
 * config and group delegate are copied onto the message view, and the message is then drawn only
 * for group channels. The message text and the quote reply panel are exposed as click targets.
 * Reactions and their three listeners are forwarded to the reaction list inside the message view.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.annotation.SuppressLint
import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewDmMyUserMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

@SuppressLint("ClickableViewAccessibility")
internal class CustomMyDMUserMessageViewHolder(
    val binding: CustomSbViewDmMyUserMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        // Config and delegate are set before the channel check, so they are applied even when
        // nothing is drawn.
        binding.myUserMessage.setMessageUIConfig(messageUIConfig)
        binding.myUserMessage.setCustomGroupDelegate(customGroupDelegate)
        if (channel is GroupChannel) {
            binding.myUserMessage.drawMessage(channel, message, messageListUIParams)
        }
    }

    override fun getClickableViewMap(): Map<String, View> {
        // The keys "Chat" and "QuoteReply" name the text view and the quote reply panel.
        return mapOf(
            "Chat" to binding.myUserMessage.binding.tvMessage,

            "QuoteReply" to binding.myUserMessage.binding.quoteReplyPanel
        )
    }

    override fun setEmojiReaction(reactionList: MutableList<Reaction>, emojiReactionClickListener: OnItemClickListener<String?>?, emojiReactionLongClickListener: OnItemLongClickListener<String?>?, moreButtonClickListener: View.OnClickListener?) {
        // Each call replaces the reaction list and all three listeners on the nested reaction
        // view. Null listeners are passed through unchanged.
        val rvEmojiReactionList = binding.myUserMessage.binding.rvEmojiReactionList
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
