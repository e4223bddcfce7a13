/*
 * Binds bot menu messages into a list row, drawing them only for group channels. The profile image
 * is the one view it exposes for click handling. Emoji reactions are never shown for this row,
 * since the reaction hook does nothing.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewBotMenuMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

internal class CustomBotMenuMessageViewHolder(
    val binding: CustomSbViewBotMenuMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        // For any other channel type nothing is drawn, so a recycled row keeps whatever an earlier
        // bind left in it.
        if (channel is GroupChannel) {
            binding.botMenuMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    override fun getClickableViewMap(): Map<String, View> {
        // The "Profile" key maps to the profile image inside the bot menu view.
        return mapOf(
            "Profile" to binding.botMenuMessageView.binding.ivProfileView
        )
    }

    /**
     * Reactions passed in are ignored and the listeners are not attached.
     */
    override fun setEmojiReaction(reactionList: MutableList<Reaction>, emojiReactionClickListener: OnItemClickListener<String?>?, emojiReactionLongClickListener: OnItemLongClickListener<String?>?, moreButtonClickListener: View.OnClickListener?) {
        // Unused
    }
}
