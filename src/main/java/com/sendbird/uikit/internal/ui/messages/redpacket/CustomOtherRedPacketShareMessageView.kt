/*
 * Draws a shared red-packet message from another user in a group channel. drawMessage sets the
 * header and role tag, then chooses between a plain text notice and the packet info card. Removed
 * or hidden messages get the notice; the rest go to drawRedPacketShare, which parses the payload
 * and binds it to the card, or falls back to a notice when parsing yields null. Padding at the end
 * follows the row's place in its group.
 */
package com.sendbird.uikit.internal.ui.messages.redpacket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.chat.redpacket.parseRedPacketShare
import app.dm.message.DmCustomizableMessage
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewOtherRedPacketShareMessageComponentBinding
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import androidx.core.content.ContextCompat

class CustomOtherRedPacketShareMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sb_widget_other_user_message
) : GroupChannelMessageView(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view right away; layout returns its root.
     */
    override val binding = CustomSbViewOtherRedPacketShareMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Relies on drawMessage having already shown layoutRpInfo; on a null parse it switches back to
     * the text notice and returns before any binding.
     */
    private fun drawRedPacketShare(message: BaseMessage) {
        val data = message.parseRedPacketShare() ?: run {
            binding.layoutMsgContent.visibility = View.VISIBLE
            binding.layoutRpInfo.visibility = View.GONE
            binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
            // A DmCustomizableMessage that fails to parse gets the unavailable text; any other
            // message gets the encrypted-parsing-failed text.
            binding.tvMessage.text = if (message is DmCustomizableMessage) {
                context.getString(R.string.sb_text_channel_message_unavailable)
            } else {
                context.getString(R.string.encryptedMessageParsingFailed)
            }
            return
        }
        binding.layoutRpInfo.bindRedPacketShare(data)
    }

    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        val messageGroupType = params.messageGroupType
        // A DmCustomizableMessage uses its own isHidden and isFlagged fields for hidden and
        // removed; all other messages go through MessageUtils.
        val isHidden = if (message is DmCustomizableMessage) message.isHidden else MessageUtils.isUnSupport(message)
        val isRemoved = if (message is DmCustomizableMessage) message.isFlagged else MessageUtils.isRemoved(message)
        val isSuccess = message.sendingStatus == SendingStatus.SUCCEEDED
        val showProfileAndNickname = isShowProfileAndName(message, params)
        val showSentAt = isSuccess && showProfileAndNickname
        val showReaction = isSupportReaction(message) && ChannelConfig.getEnableReactions(params.channelConfig, channel)
        // sender!! throws when a message has no sender; with no delegate, isOperator is false, and
        // isManager is false for any non-null user id.
        val isOperator = getCustomGroupDelegate()?.isOperator(message.sender!!.userId) ?: false
        val isManager = getCustomGroupDelegate()?.managerUserId == message.sender!!.userId

        binding.ivProfileView.visibility = if (showProfileAndNickname) View.VISIBLE else View.GONE
        binding.tvNickname.visibility = if (showProfileAndNickname) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (showSentAt) View.VISIBLE else View.GONE
        binding.layoutItemName.visibility = if (showProfileAndNickname) View.VISIBLE else View.GONE

        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, getCustomGroupDelegate())
        ViewUtils.drawProfile(binding.ivProfileView, message)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        // DM groups never show a role tag; the manager branch comes before the operator branch, so
        // a user who is both gets the manager tag.
        if (getCustomGroupDelegate()?.isDMGroup() == true) {
            binding.tvRole.visibility = View.GONE
        } else if (isManager) {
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

        // When a message is both removed and hidden, the removed text is shown instead of the
        // unsupported text.
        if (isHidden || isRemoved) {
            binding.layoutMsgContent.visibility = View.VISIBLE
            binding.layoutRpInfo.visibility = View.GONE
            binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
            binding.tvMessage.text = if (isRemoved) {
                context.getString(R.string.pulse_remove_msg_hint)
            } else {
                context.getString(R.string.pulse_unsupport_msg)
            }
        } else {
            // Visibility is set before drawRedPacketShare runs, so the fallback notice it shows on
            // a failed parse is not overwritten here.
            binding.layoutMsgContent.visibility = View.GONE
            binding.layoutRpInfo.visibility = View.VISIBLE
            drawRedPacketShare(message)
        }

        // HEAD and BODY rows take the sub dimension on top, and TAIL and BODY rows take it below.
        // For example, a HEAD row gets sub on top and single below.
        val verticalPadding = if (
            messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD ||
            messageGroupType == MessageGroupType.GROUPING_TYPE_BODY
        ) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single

        val paddingBottom = if (
            messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL ||
            messageGroupType == MessageGroupType.GROUPING_TYPE_BODY
        ) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single

        // Only the top and bottom padding change; left and right keep their current values.
        val top = resources.getDimensionPixelSize(verticalPadding)
        val bottom = resources.getDimensionPixelSize(paddingBottom)
        binding.root.setPadding(
            binding.root.paddingLeft, top, binding.root.paddingRight, bottom
        )
    }

    override val layout: View get() = binding.root
}
