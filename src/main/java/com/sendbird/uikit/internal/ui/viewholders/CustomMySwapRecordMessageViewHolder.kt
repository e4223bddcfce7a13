/*
 * Draws the current user's swap record message in a group channel list through
 * swapRecordMessageView. Unlike the other holders here, bind sets no messageUIConfig or
 * customGroupDelegate on the view. It only calls drawMessage for group channels.
 * getClickableViewMap returns an empty map, and setEmojiReaction ignores its arguments.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMySwapRecordMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

class CustomMySwapRecordMessageViewHolder(
    binding: CustomSbViewMySwapRecordMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {
    val binding = binding

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        // For any channel that is not a GroupChannel, bind does nothing at all.
        if (channel is GroupChannel) {
            binding.swapRecordMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    override fun getClickableViewMap(): Map<String, View> {
        // No child view is registered under any click key.
        return emptyMap()
    }

    /**
     * The body is empty, so reactions and their listeners are dropped.
     */
    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
    }
}
