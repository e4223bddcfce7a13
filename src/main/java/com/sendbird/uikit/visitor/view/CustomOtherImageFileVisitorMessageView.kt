package com.sendbird.uikit.visitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewOtherVisitorFileImageMessageComponentBinding
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage
import com.sendbird.uikit.visitor.util.VisitorViewUtils
import androidx.core.content.ContextCompat
import ui.helper.DensityUtils

/**
 * Image file message view that, unlike the own-image view, also draws a profile image.
 */
class CustomOtherImageFileVisitorMessageView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.sb_widget_other_file_message
) : VisitorGroupMessageView(context, attrs, defStyleAttr) {
    // custom_sb_view_other_visitor_file_image_message_component.xml
    override val binding: CustomSbViewOtherVisitorFileImageMessageComponentBinding = CustomSbViewOtherVisitorFileImageMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)

    // layoutThumbnail holds no image view of its own, so the image is drawn into this one: 160dp
    // square, as in the member chat, until the image's own size sets its height.
    private val ivThumbnail = RoundCornerView(context).also {
        val size = DensityUtils.run { 160f.appDpToPx() }
        binding.layoutThumbnail.addView(it, size, size)
    }

    override fun drawMessage(message: VisitorMessage, params: MessageListUIParams) {
        // Removed if either the "DELETE" custom type or the message's own removed flag is set.
        val isRemoved = "DELETE" == message.customType || message.isRemoved
        val isManager = getCustomGroupDelegate()?.managerUserId == message.senderId
        val messageGroupType = params.messageGroupType

        // These are reset on every draw so that state from a previously bound message does not
        // carry over.
        binding.tvSentAt.visibility = View.VISIBLE
        binding.tvNickname.visibility = View.VISIBLE
        binding.layoutItemName.visibility = View.VISIBLE

        VisitorViewUtils.drawProfile(binding.ivProfileView, message)
        VisitorViewUtils.drawOfficialTag(binding.ivOfficialTag, message, getCustomGroupDelegate())
        VisitorViewUtils.drawSentAt(binding.tvSentAt, message, null)

        // A removed message hides the thumbnail and shows the removed text; the thumbnail is drawn
        // only in the other branch. The nickname is drawn in both.
        if (isRemoved) {
            binding.layoutThumbnail.visibility = View.GONE
            binding.tvMessage.visibility = View.VISIBLE

            VisitorViewUtils.drawRemovedMessage(binding.tvMessage)
            VisitorViewUtils.drawNickname(binding.tvNickname, message, null, false)
        } else {
            binding.layoutThumbnail.visibility = View.VISIBLE
            binding.tvMessage.visibility = View.GONE

            VisitorViewUtils.drawThumbnail(ivThumbnail, message)
            VisitorViewUtils.drawNickname(binding.tvNickname, message, null, false)
        }

        // Add role tag.
        if (isManager) {
            binding.tvRole.visibility = View.VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
            binding.tvRole.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.pulse_green1
                )
            )
        } else {
            // Hidden explicitly so that a tag from an earlier message does not stay visible.
            binding.tvRole.visibility = View.GONE
        }

        // Reply, reaction and thread parts are always hidden in this view.
        binding.quoteReplyPanel.visibility = View.GONE
        binding.rvEmojiReactionList.visibility = View.GONE
        binding.threadInfo.visibility = View.GONE


        // Top padding uses "sub" for HEAD and BODY, and bottom padding does so for TAIL and BODY.
        // For example, HEAD gets sub on top and single below, BODY gets sub on both sides, and any
        // other type gets single on both.
        val sbMsgPaddingVertical = if (messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        } else {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        }
        val sbMsgPaddingVerticalBot = if (messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        } else {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        }
        // Only vertical padding changes. Left and right padding are kept as they are.
        binding.root.setPadding(binding.root.paddingLeft, sbMsgPaddingVertical, binding.root.paddingRight, sbMsgPaddingVerticalBot)
    }

    override val layout: View get() = binding.root
}
