/*
 * Renders the current user's RedPacket share message in a group channel list through the nested
 * myMessageView. bind configures that view with messageUIConfig and customGroupDelegate before
 * drawing. Only layoutRpInfo is exposed as clickable, under the key RedPacketShareDetail.
 * setEmojiReaction has an empty body, so reactions passed to this holder are not shown.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.calnotro.im.view.RedPacketShareInfoView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMyRedPacketShareMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

class CustomMyRedPacketShareMessageViewHolder(
    binding: CustomSbViewMyRedPacketShareMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {
    /**
     * The constructor's binding is kept as a public property, with the same root that was given to
     * the superclass.
     */
    val binding = binding

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.myMessageView.setMessageUIConfig(messageUIConfig)
        binding.myMessageView.setCustomGroupDelegate(customGroupDelegate)
        // Drawing happens only for a GroupChannel. Any other channel type leaves the view undrawn
        // for this bind.
        if (channel is GroupChannel) {
            binding.myMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * The value type is narrowed from View to RedPacketShareInfoView. This is still a valid
     * override because Kotlin's Map is covariant in its value type. It compiles only while
     * layoutRpInfo is typed as that view.
     */
    override fun getClickableViewMap(): Map<String, RedPacketShareInfoView> {
        return mapOf(
            Pair("RedPacketShareDetail", binding.myMessageView.binding.layoutRpInfo)
        )
    }

    /**
     * The body is empty, so the reaction list and all three listeners are ignored for this message
     * type.
     */
    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
    }
}
