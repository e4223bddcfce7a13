/*
 * Renders the current user's group-share message. drawMessage fills the name row (nickname,
 * sent-at time, official tag), shows a role tag chosen from customGroupDelegate, binds the share
 * card parsed from the message, and sets vertical padding from the message's grouping position.
 * Unlike the incoming variant, it draws no profile image.
 */
package com.sendbird.uikit.internal.ui.messages.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.chat.redpacket.parseGroupShare
import com.calnotro.im.bean.GroupShareBean
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMyGroupShareMessageComponentBinding
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import androidx.core.content.ContextCompat

class CustomMyGroupShareMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sb_widget_other_user_message,
) : GroupChannelMessageView(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view; layout exposes its root.
     */
    override val binding =  CustomSbViewMyGroupShareMessageComponentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * When parseGroupShare returns null, this returns without touching layoutGroupShare, so the
     * card keeps whatever it showed before.
     */
    private fun drawShareGroupInfo(message: BaseMessage) {
        val share: GroupShareBean = message.parseGroupShare() ?: return
        binding.layoutGroupShare.bindGroupShare(share)
    }

    override val layout: View get() = binding.root

    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams,
    ) {
        val groupingType: MessageGroupType = params.messageGroupType
        val isUnSupport = MessageUtils.isUnSupport(message)
        val isRemoved = MessageUtils.isRemoved(message)
        // True only for SUCCEEDED, so the sent-at time shows only for delivered messages whose
        // header is visible.
        val isSendFailed = message.sendingStatus == SendingStatus.SUCCEEDED
        val isShowProfile = isShowProfileAndName(message, params)
        val isShowSentAt = isSendFailed && isShowProfile
        val supportEmojiReaction = isSupportReaction(message)
        val enableReactions = supportEmojiReaction
            && ChannelConfig.getEnableReactions(params.channelConfig, channel)
        // The message must have a sender, or !! throws a NullPointerException. With no delegate,
        // isOperator is false.
        val isOperator = (customGroupDelegate?.isOperator(message.sender!!.userId) ?: false)
        // Ownership compares the sender's id with the delegate's managerUserId.
        val isOwner = (customGroupDelegate?.managerUserId == message.sender!!.userId)
        binding.tvNickname.visibility = if (isShowProfile) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (isShowSentAt) View.VISIBLE else View.GONE
        binding.layoutItemName.visibility = if (isShowProfile) View.VISIBLE else View.GONE
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        // Checked in order: DM groups never show a role tag, then owner, then operator. A sender
        // who is both owner and operator gets the owner tag.
        if (customGroupDelegate?.isDMGroup() == true) {
            binding.tvRole.visibility = View.GONE
        } else if (isOwner) {
            binding.tvRole.visibility = View.VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
            binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_green1))
        } else if (isOperator) {
            binding.tvRole.visibility = View.VISIBLE
            binding.tvRole.setText(R.string.pulse_moderator)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_moderator_tag_bg)
            binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_gold1))
        } else {
            binding.tvRole.visibility = View.GONE
        }
        // The share card is drawn after the header, whatever its visibility.
        drawShareGroupInfo(message)

        // HEAD and BODY get the sub top padding, and TAIL and BODY get the sub bottom padding. Any
        // other grouping type gets single on that side.
        val paddingTop =
            if (groupingType == MessageGroupType.GROUPING_TYPE_HEAD || groupingType == MessageGroupType.GROUPING_TYPE_BODY) {
                resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
            } else {
                resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
            }

        val paddingBottom =
            if (groupingType == MessageGroupType.GROUPING_TYPE_TAIL || groupingType == MessageGroupType.GROUPING_TYPE_BODY) {
                resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
            } else {
                resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
            }
        // Horizontal padding is kept as is; only top and bottom change.
        binding.root.setPadding(
            binding.root.paddingLeft,
            paddingTop,
            binding.root.paddingRight,
            paddingBottom,
        )
    }
}
