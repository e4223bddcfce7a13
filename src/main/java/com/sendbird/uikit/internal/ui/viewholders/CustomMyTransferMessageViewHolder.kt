/*
 * Renders the current user's transfer message in a group channel list through myMessageView.
 * Before drawing, bind sets messageUIConfig and customGroupDelegate on that view. The only
 * clickable entry, TransferDetail, is the view's layoutMsgContent. Reactions handed to
 * setEmojiReaction are discarded.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import android.widget.RelativeLayout
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMyTransferMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

class CustomMyTransferMessageViewHolder(
    binding: CustomSbViewMyTransferMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {
    /**
     * Public copy of the constructor binding, whose root is also the item view passed to the
     * superclass.
     */
    val binding = binding

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.myMessageView.setMessageUIConfig(messageUIConfig)
        binding.myMessageView.setCustomGroupDelegate(customGroupDelegate)
        // A non-group channel is skipped after configuration, so nothing is drawn for it.
        if (channel is GroupChannel) {
            binding.myMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * The value type is narrowed to RelativeLayout. Because Map is covariant in its value type,
     * this still overrides, but it compiles only while layoutMsgContent is a RelativeLayout.
     */
    override fun getClickableViewMap(): Map<String, RelativeLayout> {
        return mapOf(
            Pair("TransferDetail", binding.myMessageView.binding.layoutMsgContent)
        )
    }

    /**
     * The body is empty, so no reactions are shown for transfer messages.
     */
    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
    }
}
