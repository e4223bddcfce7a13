/*
 * Renders an image file message from another user in a group channel. drawMessage casts the
 * message to FileMessage and fills the header: avatar, nickname, sent time and role tag. It then
 * shows either removed-message text or a thumbnail sized from the file, followed by a quoted
 * reply, reactions, thread info and vertical padding chosen by group position. Callers must pass a
 * FileMessage with a non-null sender and a set customGroupDelegate, or the cast and the !!
 * dereferences throw.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewOtherFileImageMessageComponentBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import ui.helper.DensityUtils

class CustomOtherImageFileMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_other_file_message
) : GroupChannelMessageView(context, attrs, defStyle) {

    override val binding: CustomSbViewOtherFileImageMessageComponentBinding =
        CustomSbViewOtherFileImageMessageComponentBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )

    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams
    ) {
        val fileMessage = message as FileMessage
        val groupType = params.messageGroupType
        val isRemoved = MessageUtils.isRemoved(message)
        val isSent = message.sendingStatus == SendingStatus.SUCCEEDED
        val isShowProfileAndName = isShowProfileAndName(message, params)
        val isShowSentAt = isSent && isShowProfileAndName
        // Removed messages never show reactions, whatever the channel config says.
        val isSupportReactions = isRemoved.not()
                && isSupportReaction(message)
                && ChannelConfig.getEnableReactions(params.channelConfig, channel)

        val isAdmin = customGroupDelegate!!.isOperator(message.sender!!.userId)
        val isManager = customGroupDelegate!!.managerUserId == message.sender!!.userId
        binding.ivProfileView.visibility =
            if (isShowProfileAndName) View.VISIBLE else View.GONE
        binding.tvNickname.visibility = if (isShowProfileAndName) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (isShowSentAt) View.VISIBLE else View.GONE
        // The name row follows the profile flag only, so it stays visible when an unsent message
        // hides just the sent time.
        binding.layoutItemName.visibility = if (isShowProfileAndName) View.VISIBLE else View.GONE
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        ViewUtils.drawProfile(binding.ivProfileView, message)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        if (customGroupDelegate?.isDMGroup() == true) {
            binding.tvRole.visibility = View.GONE
        } else {
            // Manager is checked before operator, so a manager who is also an operator gets the
            // manager tag.
            if (isManager) {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setText(R.string.pulse_lord)
                binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
                binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_green1))
            } else if (isAdmin) {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setText(R.string.pulse_moderator)
                binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_moderator_tag_bg)
                binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_gold1))
            } else {
                binding.tvRole.visibility = View.GONE
            }
        }

        // A removed message swaps the thumbnail for text.
        if (isRemoved) {
            binding.ivThumbnail.visibility = View.GONE
            binding.tvMessage.visibility = View.VISIBLE
            ViewUtils.drawRemovedMessage(binding.tvMessage, message)
        } else {
            binding.ivThumbnail.visibility = View.VISIBLE
            binding.tvMessage.visibility = View.GONE
            binding.ivThumbnail.setRadius(resources.getDimension(R.dimen.custom_sb_msg_radius))
            // This local params shadows the MessageListUIParams parameter only inside this else
            // block; the quote check below uses the outer one.
            val params =
                binding.ivThumbnail.layoutParams as ConstraintLayout.LayoutParams
            val thumbnailSize = MessageUtils.calculateImageThumnailSize(fileMessage)
            // Only a size with both sides positive is applied. Otherwise the thumbnail keeps
            // whatever width and ratio its layout params already hold.
            if (thumbnailSize != null && thumbnailSize.first > 0 && thumbnailSize.second > 0) {
                val maxWidth = DensityUtils.run { 160f.appDpToPx() }
                val minWidth = DensityUtils.run { 80f.appDpToPx() }
                // Clamps the width to between 80dp and 160dp. Example: where 80dp is 240px and
                // 160dp is 480px, a thumbnail width of 300 stays 300, 100 becomes 240 and 900
                // becomes 480.
                params.width = minOf(maxWidth, maxOf(minWidth, thumbnailSize.first))
                // For a 300 by 200 thumbnail this gives "300:200", so ConstraintLayout derives a
                // height of two thirds of the chosen width.
                params.dimensionRatio = "${thumbnailSize.first}:${thumbnailSize.second}"
            }
            ViewUtils.drawThumbnail(binding.ivThumbnail, fileMessage)
        }
        // There is no parent-message check here, so drawQuotedMessage is called for every
        // non-removed message whenever params allow quotes.
        if (isRemoved.not() && params.shouldUseQuotedView()) {
            ViewUtils.drawQuotedMessage(
                binding.quoteReplyPanel,
                channel,
                message,
                messageUIConfig?.repliedMessageTextUIConfig,
                params
            )
        } else {
            binding.quoteReplyPanel.visibility = View.GONE
        }
        binding.rvEmojiReactionList.visibility = if (isSupportReactions) View.VISIBLE else View.GONE
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)
        ViewUtils.drawThreadInfo(binding.threadInfo, message, params)

        // Same rule as the padding below: BODY gets the sub gap on both sides, HEAD on top only,
        // TAIL on the bottom only, and any other type the single gap.
        val topPadding = resources.getDimensionPixelSize(
            when (groupType) {
                MessageGroupType.GROUPING_TYPE_HEAD, MessageGroupType.GROUPING_TYPE_BODY -> R.dimen.custom_sb_msg_padding_vertical_sub
                else -> R.dimen.custom_sb_msg_padding_vertical_single
            }
        )
        val bottomPadding = resources.getDimensionPixelSize(
            when (groupType) {
                MessageGroupType.GROUPING_TYPE_TAIL, MessageGroupType.GROUPING_TYPE_BODY -> R.dimen.custom_sb_msg_padding_vertical_sub
                else -> R.dimen.custom_sb_msg_padding_vertical_single
            }
        )
        binding.root.setPadding(
            binding.root.paddingLeft,
            topPadding,
            binding.root.paddingRight,
            bottomPadding
        )
    }

    /**
     * Gives the base class the inflated root as this view's content.
     */
    override val layout: View
        get() = binding.root

}
