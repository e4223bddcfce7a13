/*
 * Renders an image-file message sent by the current user in a group channel message list by
 * passing the channel, message and list parameters to the nested myImageFileMessageView. bind sets
 * the holder's messageUIConfig and customGroupDelegate on that view before it calls drawMessage,
 * so both are in place when the view draws. getClickableViewMap exposes three child views of the
 * inner binding under string keys. setEmojiReaction passes the reaction list and its three
 * listeners to the reaction list inside the same view.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMyFileImageMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView
import com.sendbird.uikit.model.MessageListUIParams

class CustomMyImageFileMessageViewHolder(
    binding: CustomSbViewMyFileImageMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {
    /**
     * Public so callers holding this view holder can reach the generated binding. It is the same
     * object passed to the constructor, whose root was also handed to the superclass as the item
     * view.
     */
    val binding = binding

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.myImageFileMessageView.setMessageUIConfig(messageUIConfig)
        binding.myImageFileMessageView.setCustomGroupDelegate(customGroupDelegate)
        // Any channel that is not a GroupChannel is configured but not drawn, so the view is not
        // redrawn for this bind.
        if (channel is GroupChannel) {
            binding.myImageFileMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * A new map is built on every call from the current binding. The keys Chat, QuoteReply and
     * ThreadInfo each name one region of the message view.
     */
    override fun getClickableViewMap(): Map<String, View> {
        return mapOf(
            Pair("Chat", binding.myImageFileMessageView.binding.fileContent),
            Pair("QuoteReply", binding.myImageFileMessageView.binding.quoteReplyPanel),
            Pair("ThreadInfo", binding.myImageFileMessageView.binding.threadInfo)
        )
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // The reaction list is embedded in the message view's own binding. Any of the three
        // listeners may be null, and each is passed on unchanged.
        val rvEmojiReactionList: EmojiReactionListView =
            binding.myImageFileMessageView.binding.rvEmojiReactionList
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
