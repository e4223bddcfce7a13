/*
 * Renders the current user's RedPacket message in a group channel list through the nested
 * myMessageView, after giving that view the holder's messageUIConfig and customGroupDelegate.
 * Clicks are exposed in two ways. getClickableViewMap maps RedPacketDetail and RedPacketShare to
 * plain views. getClickableHostMap maps ResendRedPacket to the view's resendClickableHost, which
 * is a ClickableHost rather than a View. setEmojiReaction passes the reactions and listeners to
 * the view's embedded reaction list.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMyRedPacketMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.internal.interfaces.ClickableHost
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView
import com.sendbird.uikit.model.MessageListUIParams

class CustomMyRedPacketMessageViewHolder(
    binding: CustomSbViewMyRedPacketMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {
    /**
     * Same binding object whose root was passed to the superclass. It is public so its child views
     * can be reached from outside.
     */
    val binding = binding

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.myMessageView.setMessageUIConfig(messageUIConfig)
        binding.myMessageView.setCustomGroupDelegate(customGroupDelegate)
        // Only a GroupChannel is drawn. For other channel types, the config and delegate are set
        // but no drawing happens.
        if (channel is GroupChannel) {
            binding.myMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * Unlike the view map, this entry is a ClickableHost taken from myMessageView itself, not a
     * view from its binding. The map is rebuilt on every call.
     */
    override fun getClickableHostMap(): Map<String, ClickableHost> {
        return mapOf(
            Pair("ResendRedPacket", binding.myMessageView.resendClickableHost)
        )
    }

    /**
     * The content layout and the share icon are registered under separate keys. Each one is looked
     * up in the inner binding of myMessageView at call time.
     */
    override fun getClickableViewMap(): Map<String, View> {
        return mapOf(
            Pair("RedPacketDetail", binding.myMessageView.binding.layoutMsgContent),
            Pair("RedPacketShare", binding.myMessageView.binding.ivShare)
        )
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // Each setter receives its argument unchanged, including null listeners.
        val rvEmojiReactionList: EmojiReactionListView =
            binding.myMessageView.binding.rvEmojiReactionList
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
