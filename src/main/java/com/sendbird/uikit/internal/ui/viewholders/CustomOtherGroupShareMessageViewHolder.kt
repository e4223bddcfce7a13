/*
 * Renders a group share message from another user in a group channel list through the nested
 * otherMessageView. bind sets messageUIConfig and customGroupDelegate on the view, then draws it
 * only for group channels. The single clickable entry, GroupShareDetail, is the view's
 * layoutGroupShare. setEmojiReaction is empty, so reactions are not shown. The binding property is
 * declared after the methods and assigned in init during construction, which completes before bind
 * can run.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.calnotro.im.view.GroupShareInfoView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewOtherGroupShareMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

class CustomOtherGroupShareMessageViewHolder(
    binding: CustomSbViewOtherGroupShareMessageBinding,
    messageListUIParams: MessageListUIParams
) :
    GroupChannelMessageViewHolder(binding.root, messageListUIParams) {
    /**
     * Within a member function, binding refers to the property, not the constructor parameter, and
     * that property is assigned in init.
     */
    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.otherMessageView.setMessageUIConfig(messageUIConfig)
        binding.otherMessageView.setCustomGroupDelegate(customGroupDelegate)
        if (channel is GroupChannel) {
            binding.otherMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * The value type is narrowed to GroupShareInfoView. This is a valid override because Map is
     * covariant in its value type, and it compiles only while layoutGroupShare is that view.
     */
    override fun getClickableViewMap(): Map<String, GroupShareInfoView> {
        return mapOf(
            Pair("GroupShareDetail", binding.otherMessageView.binding.layoutGroupShare)
        )
    }

    /**
     * The body is empty, so the reaction list and listeners are ignored.
     */
    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
    }

    /**
     * Declared at the end of the class, but its place among the methods has no effect on when they
     * can use it.
     */
    val binding: CustomSbViewOtherGroupShareMessageBinding

    init {
        // The constructor parameter of the same name shadows the property here, so this.binding is
        // needed to assign it.
        this.binding = binding
    }
}
