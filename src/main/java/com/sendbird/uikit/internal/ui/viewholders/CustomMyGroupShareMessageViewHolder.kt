/*
 * Binds the current user's group share messages into a list row. Before drawing, it copies the
 * holder's inherited UI config and group delegate onto the message view, and it draws only for
 * group channels. The group share panel is the single click target the row exposes. Emoji
 * reactions are not rendered.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.annotation.SuppressLint
import android.view.View
import com.calnotro.im.view.GroupShareInfoView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMyGroupShareMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

@SuppressLint("ClickableViewAccessibility")
internal class CustomMyGroupShareMessageViewHolder(
    val binding: CustomSbViewMyGroupShareMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        // These are set before the channel check, so a non-group channel still receives the config
        // and delegate but is not drawn.
        binding.myMessageView.setMessageUIConfig(messageUIConfig)
        binding.myMessageView.setCustomGroupDelegate(customGroupDelegate)
        if (channel is GroupChannel) {
            binding.myMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * The return type is narrowed to `GroupShareInfoView` values, which Kotlin allows because
     * `Map` is covariant in its value type. The single key is "GroupShareDetail".
     */
    override fun getClickableViewMap(): Map<String, GroupShareInfoView> {
        return mapOf("GroupShareDetail" to (binding.myMessageView.binding.layoutGroupShare))
    }

    /**
     * The body is empty, so reactions and listeners passed here have no effect on this row.
     */
    override fun setEmojiReaction(reactionList: MutableList<Reaction>, emojiReactionClickListener: OnItemClickListener<String?>?, emojiReactionLongClickListener: OnItemLongClickListener<String?>?, moreButtonClickListener: View.OnClickListener?) {
    }
}
