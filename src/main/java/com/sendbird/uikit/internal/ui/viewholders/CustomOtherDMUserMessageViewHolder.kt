/*
 * Renders a user message from another sender, using the Dm other-user layout, in a group channel
 * list through the nested otherMessageView. bind sets messageUIConfig and customGroupDelegate on
 * the view before drawing, and draws only for group channels. getClickableViewMap exposes the
 * message text, the sender's profile image and the quote-reply panel. setEmojiReaction passes the
 * reactions and listeners to the view's reaction list.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewDmOtherUserMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView
import com.sendbird.uikit.model.MessageListUIParams

class CustomOtherDMUserMessageViewHolder(
    binding: CustomSbViewDmOtherUserMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {
    /**
     * Declared without an initializer and assigned exactly once in the init block below. Because
     * it is a val, it cannot be reassigned later.
     */
    val binding: CustomSbViewDmOtherUserMessageBinding

    init {
        // Inside init, the constructor parameter named binding shadows the property, so
        // this.binding is needed to target the property.
        this.binding = binding
    }

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.otherMessageView.setMessageUIConfig(messageUIConfig)
        binding.otherMessageView.setCustomGroupDelegate(customGroupDelegate)
        // Only a GroupChannel is drawn. Other channel types leave the view undrawn for this bind.
        if (channel is GroupChannel) {
            binding.otherMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * Unlike the holders for the current user's messages, this map adds the profile image under
     * Profile and has no ThreadInfo entry.
     */
    override fun getClickableViewMap(): Map<String, View> {
        return mapOf(
            Pair("Chat", binding.otherMessageView.binding.tvMessage),
            Pair("Profile", binding.otherMessageView.binding.ivProfileView),
            Pair("QuoteReply", binding.otherMessageView.binding.quoteReplyPanel)
        )
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // Reactions are shown in the list embedded in otherMessageView's binding. Null listeners
        // are passed on as they are.
        val rvEmojiReactionList: EmojiReactionListView =
            binding.otherMessageView.binding.rvEmojiReactionList
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
