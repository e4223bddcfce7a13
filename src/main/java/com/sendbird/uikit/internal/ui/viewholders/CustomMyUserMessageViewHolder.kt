/*
 * Renders a user message sent by the current user in a group channel list through the nested
 * myUserMessage view. bind sets the holder's messageUIConfig and customGroupDelegate on that view,
 * then draws it only for group channels. getClickableViewMap exposes the text, quote-reply panel
 * and thread info under the same three keys used by the image-file holder. setEmojiReaction passes
 * the reactions and listeners to the view's embedded reaction list.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMyUserMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView
import com.sendbird.uikit.model.MessageListUIParams

class CustomMyUserMessageViewHolder(
    binding: CustomSbViewMyUserMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {
    /**
     * Public property holding the constructor's binding. Its root was passed to the superclass as
     * the item view.
     */
    val binding = binding

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.myUserMessage.setMessageUIConfig(messageUIConfig)
        binding.myUserMessage.setCustomGroupDelegate(customGroupDelegate)
        // For any channel that is not a GroupChannel, the view is configured but not drawn.
        if (channel is GroupChannel) {
            binding.myUserMessage.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * The Chat key maps to the message text view, not the whole bubble. A new map is built from
     * the current binding on each call.
     */
    override fun getClickableViewMap(): Map<String, View> {
        return mapOf(
            Pair("Chat", binding.myUserMessage.binding.tvMessage),
            Pair("QuoteReply", binding.myUserMessage.binding.quoteReplyPanel),
            Pair("ThreadInfo", binding.myUserMessage.binding.threadInfo)
        )
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // The reaction list lives inside the myUserMessage view's own binding.
        val rvEmojiReactionList: EmojiReactionListView =
            binding.myUserMessage.binding.rvEmojiReactionList
        // Each setter receives its argument as given, so null listeners are passed through as
        // null.
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
