/*
 * Renders the current user's red-packet share message in a group channel list. Its header, role
 * tag and padding logic matches the plain red-packet view. For DmCustomizableMessage, the hidden
 * and flagged flags replace the usual unsupported and removed checks. drawMessage then shows
 * exactly one of two containers: a grey placeholder text (layoutMsgContent) or the share card
 * (layoutRpInfo). drawRedPacketShare runs after those visibilities are set, and it can switch back
 * to the placeholder if the share payload fails to parse.
 */
package com.sendbird.uikit.internal.ui.messages.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMyRedPacketShareMessageComponentBinding
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import androidx.core.content.ContextCompat
import app.dm.message.DmCustomizableMessage
import app.chat.redpacket.parseRedPacketShare

@SuppressLint("ViewConstructor")
class CustomMyRedPacketShareMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.sb_widget_other_user_message
) : GroupChannelMessageView(context, attrs, defStyleAttr) {
    override val binding: CustomSbViewMyRedPacketShareMessageComponentBinding =
        CustomSbViewMyRedPacketShareMessageComponentBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Relies on drawMessage having already shown the card and hidden the placeholder; it changes
     * those visibilities only in the parse-failure branch.
     */
    private fun drawRedPacketShare(message: BaseMessage) {
        val model = message.parseRedPacketShare()
        // A null model means the share payload could not be parsed. DM messages then show the
        // channel-unavailable text, and all others show the decryption-failure text.
        if (model == null) {
            binding.layoutMsgContent.isVisible = true
            binding.layoutRpInfo.isVisible = false
            binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
            binding.tvMessage.text =
                if (message is DmCustomizableMessage)
                    context.getString(R.string.sb_text_channel_message_unavailable)
                else
                    context.getString(R.string.encryptedMessageParsingFailed)
        } else {
            // On success, the parsed model is handed to the card container to fill itself in.
            binding.layoutRpInfo.bindRedPacketShare(model)
        }
    }

    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams
    ) {
        val groupingType = params.messageGroupType
        // DM messages use isHidden as their unsupported flag and isFlagged as their removed flag;
        // other messages use the MessageUtils checks.
        val isUnsupported =
            if (message is DmCustomizableMessage) message.isHidden else MessageUtils.isUnSupport(message)
        val isRemoved = if (message is DmCustomizableMessage) message.isFlagged else MessageUtils.isRemoved(message)
        val isSuccess = message.sendingStatus == SendingStatus.SUCCEEDED

        val showProfileAndName = isShowProfileAndName(message, params)
        val showSentAt = isSuccess && showProfileAndName
        val enableReaction = isSupportReaction(message) &&
                ChannelConfig.getEnableReactions(params.channelConfig, channel) &&
                !isRemoved &&
                !isUnsupported

        // With no delegate, isLord is false. isOwner matches the sender against the delegate's
        // managerUserId.
        val isLord = customGroupDelegate?.isOperator(message.sender!!.userId) ?: false
        val isOwner = customGroupDelegate?.managerUserId == message.sender!!.userId

        binding.tvNickname.isVisible = showProfileAndName
        binding.tvSentAt.isVisible = showSentAt
        binding.layoutItemName.isVisible = showProfileAndName

        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        // DM groups hide the role tag. Elsewhere, owner takes precedence over operator.
        if (customGroupDelegate?.isDMGroup() == true) {
            binding.tvRole.isVisible = false
        } else {
            when {
                isOwner -> {
                    binding.tvRole.isVisible = true
                    binding.tvRole.setText(R.string.pulse_lord)
                    binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
                    binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_green1))
                }

                isLord -> {
                    binding.tvRole.isVisible = true
                    binding.tvRole.setText(R.string.pulse_moderator)
                    binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_moderator_tag_bg)
                    binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_gold1))
                }

                else -> {
                    binding.tvRole.isVisible = false
                }
            }
        }

        // When a message is both removed and unsupported, the removed hint is shown, because
        // isRemoved is tested first.
        if (isUnsupported || isRemoved) {
            binding.layoutMsgContent.isVisible = true
            binding.layoutRpInfo.isVisible = false
            binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))

            binding.tvMessage.text =
                if (isRemoved) context.getString(R.string.pulse_remove_msg_hint) else context.getString(R.string.pulse_unsupport_msg)
        } else {
            // The card is shown before drawRedPacketShare runs, so its parse-failure path can
            // still swap back to the placeholder.
            binding.layoutMsgContent.isVisible = false
            binding.layoutRpInfo.isVisible = true
            drawRedPacketShare(message)
        }

        // HEAD and BODY get the smaller top padding, and TAIL and BODY get the smaller bottom
        // padding. A standalone message gets the normal padding on both sides.
        val verticalPaddingStart =
            resources.getDimensionPixelSize(if (groupingType == MessageGroupType.GROUPING_TYPE_HEAD || groupingType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single)
        val verticalPaddingEnd =
            resources.getDimensionPixelSize(if (groupingType == MessageGroupType.GROUPING_TYPE_TAIL || groupingType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single)

        binding.root.setPadding(
            binding.root.paddingLeft,
            verticalPaddingStart,
            binding.root.paddingRight,
            verticalPaddingEnd
        )
    }

    /**
     * Exposes the inflated root as this message view's layout.
     */
    override val layout: View
        get() = binding.root
}
