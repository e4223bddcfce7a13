/*
 * Draws a file message sent by the current user as an image thumbnail in a group channel row, with
 * sent time, an optional role tag, a quoted parent, reactions and thread info. drawMessage is the
 * only entry point. It derives visibility flags from the message and params, then shows either the
 * removed-message text or a sized thumbnail. After that it fills the shared parts and sets the
 * row's vertical padding from the message's place in its group. The delegate from the base class
 * is read throughout, and the role check requires it to be set.
 */
package com.sendbird.uikit.internal.ui.messages

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMyFileImageMessageComponentBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import androidx.core.content.ContextCompat
import ui.helper.DensityUtils
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ViewConstructor")
internal class CustomMyImageFileMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sb_widget_my_file_message,
) : GroupChannelMessageView(context, attrs, defStyleAttr) {

    override val binding: CustomSbViewMyFileImageMessageComponentBinding

    init {
        binding =
            CustomSbViewMyFileImageMessageComponentBinding.inflate(
                LayoutInflater.from(
                    context
                ), this, true
            )
    }

    override val layout: View get() = binding.root

    @SuppressLint("SetTextI18n")
    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams,
    ) {
        // Only a FileMessage may be passed, because any other type makes this cast throw.
        val fileMessage = message as FileMessage
        val isDeleted = MessageUtils.isRemoved(message)
        val isSent = message.sendingStatus == SendingStatus.SUCCEEDED
        val messageGroupingType = params.messageGroupType
        val isNeedDrawProfileAndName = isShowProfileAndName(message, params)
        // In the P2P trade case the nickname stays hidden even when profile and name would
        // otherwise be drawn.
        val showNickname = isNeedDrawProfileAndName && this.customGroupDelegate?.isP2PTrade() != true
        // The sent time is shown only for messages whose sending status is SUCCEEDED.
        val showSentAt = isSent && isNeedDrawProfileAndName
        val showReaction = (!isDeleted && isSupportReaction(message)
                && ChannelConfig.getEnableReactions(params.channelConfig, channel))
        // 添加角色及昵称
        val isToAdmin = this.customGroupDelegate!!.managerUserId == message.sender!!.userId
        // standard
        binding.tvSentAt.visibility = if (showSentAt) VISIBLE else GONE
        binding.tvNickname.visibility = if (showNickname) VISIBLE else GONE
        // The name row collapses only when neither the nickname nor the sent time is visible.
        binding.layoutItemName.visibility =
            if (!showNickname && !showSentAt) GONE else VISIBLE
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, this.customGroupDelegate)
        ViewUtils.drawSentAt(binding.tvSentAt, message, messageUIConfig)
        if (isDeleted) {
            binding.ivThumbnail.visibility = GONE
            binding.ivStatus.visibility = GONE
            binding.tvMessage.visibility = VISIBLE
            ViewUtils.drawRemovedMessage(binding.tvMessage, message)
        } else {
            binding.ivThumbnail.visibility = VISIBLE
            binding.tvMessage.visibility = GONE
            binding.ivThumbnail.radius = resources.getDimension(R.dimen.custom_sb_msg_radius)
            val constraintLayoutParams = binding.ivThumbnail.layoutParams as ConstraintLayout.LayoutParams
            val imageSize = MessageUtils.calculateImageThumnailSize(fileMessage)
            // Sizing is skipped when there is no size or when either side is zero or negative, and
            // then the layout params keep their earlier values.
            if (imageSize != null && imageSize.first!! > 0 && imageSize.second!! > 0) {
                val maxWidth = DensityUtils.run { 160f.appDpToPx() }
                val minWidth = DensityUtils.run { 80f.appDpToPx() }
                val mediaWidth = imageSize.first!!
                // Clamps the width between 80 dp and 160 dp. For example, with 80 dp = 240 px and
                // 160 dp = 480 px, a width of 100 becomes 240, 1000 becomes 480 and 300 stays 300.
                val imageWidth = min(maxWidth, max(minWidth, mediaWidth))
                constraintLayoutParams.width = imageWidth
                // The height follows from the clamped width and this "width:height" ratio. For
                // example, a 1000x500 image gets a width of 480 and a height of 240.
                constraintLayoutParams.dimensionRatio = "${imageSize.first}:${imageSize.second}"
            }
            ViewUtils.drawThumbnail(binding.ivThumbnail, fileMessage)
            ViewUtils.drawNickname(binding.tvNickname, message, null, false)
            binding.ivStatus.drawStatus(message, channel, params.shouldUseMessageReceipt())
        }
        // 角色 custom start
        if (this.customGroupDelegate?.isDMGroup() == true) {
            binding.tvRole.visibility = View.GONE
        } else if (isToAdmin) {
            binding.tvRole.visibility = View.VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
            binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_green1))
        } else {
            binding.tvRole.visibility = View.GONE
        }
        // custom end
        if (!isDeleted && params.shouldUseQuotedView()) {
            ViewUtils.drawQuotedMessage(
                binding.quoteReplyPanel, channel, message,
                messageUIConfig?.repliedMessageTextUIConfig, params
            )
        } else {
            binding.quoteReplyPanel.visibility = GONE
        }
        binding.rvEmojiReactionList.visibility = if (showReaction) VISIBLE else GONE
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)
        ViewUtils.drawThreadInfo(binding.threadInfo, message, params)
        // main content
        val topPadding = resources.getDimensionPixelSize(
            when (messageGroupingType) {
                MessageGroupType.GROUPING_TYPE_TAIL, MessageGroupType.GROUPING_TYPE_BODY -> R.dimen.custom_sb_msg_padding_vertical_sub

                else -> R.dimen.custom_sb_msg_padding_vertical_single
            }
        )
        val bottomPadding = resources.getDimensionPixelSize(
            when (messageGroupingType) {
                MessageGroupType.GROUPING_TYPE_HEAD, MessageGroupType.GROUPING_TYPE_BODY -> R.dimen.custom_sb_msg_padding_vertical_sub

                else -> R.dimen.custom_sb_msg_padding_vertical_single
            }
        )
        // The left and right padding are kept as they are, and only the vertical padding changes.
        binding.root.setPadding(
            binding.root.paddingLeft,
            topPadding,
            binding.root.paddingRight,
            bottomPadding
        )
    }
}
