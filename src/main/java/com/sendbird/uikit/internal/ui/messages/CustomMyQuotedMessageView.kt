/*
 * Draws the quoted-parent panel above a reply sent by the current user. drawQuotedMessage hides
 * the panel first and shows it again only for a parent that is removed, a user message, or an
 * image file that is not SVG. Any other parent leaves the panel hidden. When shown, the panel
 * holds the parent's sender name together with either a removal hint, the parent's display text,
 * or an image label with a thumbnail.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewMyQuotedMessageBinding
import com.sendbird.uikit.internal.extensions.getDisplayMessage
import com.sendbird.uikit.internal.extensions.getType
import com.sendbird.uikit.internal.extensions.hasParentMessage
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.TextUIConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.UserUtils
import com.sendbird.uikit.utils.ViewUtils

internal class CustomMyQuotedMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sb_widget_my_message,
) : BaseQuotedMessageView(context, attrs, defStyleAttr) {
    override val binding: CustomSbViewMyQuotedMessageBinding

    init {
        binding = CustomSbViewMyQuotedMessageBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    override val layout: View get() = binding.root

    override fun drawQuotedMessage(
        channel: GroupChannel,
        message: BaseMessage,
        textUIConfig: TextUIConfig?,
        messageListUIParams: MessageListUIParams
    ) {
        // Hiding the panel first means every early return, and every branch that does not show it,
        // leaves it hidden, including on a reused view.
        binding.quoteReplyPanel.visibility = GONE
        if (!message.hasParentMessage()) return
        // hasParentMessage can pass while parentMessage is still null, so both checks return
        // early.
        val parentMessage = message.parentMessage ?: return
        val senderName = UserUtils.getDisplayName(context, parentMessage.sender, true)
        // Removal is checked before type, so a removed parent shows the hint whatever kind of
        // message it was.
        if (MessageUtils.isRemoved(parentMessage)) {
            binding.quoteReplyPanel.visibility = VISIBLE
            binding.tvQuoteSenderName.text = senderName
            binding.tvQuoteReplyMsg.text = context.getString(R.string.pulse_remove_msg_hint)
        } else {
            if (parentMessage is UserMessage) {
                binding.quoteReplyPanel.visibility = VISIBLE
                binding.tvQuoteSenderName.text = senderName
                binding.tvQuoteReplyMsg.text = parentMessage.getDisplayMessage()
            } else if (parentMessage is FileMessage) {
                // The corner radius is taken as a whole-pixel dimension and converted to a float.
                binding.ivQuoteReplyThumbnail.radius =
                    resources.getDimensionPixelSize(R.dimen.sb_size_6).toFloat()
                binding.tvQuoteSenderName.text = senderName
                // The image label is set for every file parent, but the panel becomes visible only
                // in the image branch below.
                binding.tvQuoteReplyMsg.text = context.getString(R.string.custom_sb_image)
                val type = parentMessage.getType()
                val isImage = type.startsWith("image")
                // Only types starting with "image" and not ending with "svg" or "svg+xml" show a
                // thumbnail.
                if (isImage && !type.endsWith("svg") && !type.endsWith("svg+xml")) {
                    binding.quoteReplyPanel.visibility = VISIBLE
                    binding.ivQuoteReplyThumbnail.visibility = VISIBLE
                    ViewUtils.drawQuotedMessageThumbnail(
                        binding.ivQuoteReplyThumbnail,
                        parentMessage, null
                    )
                } else {
                    // For non-image files the thumbnail background is cleared, and the panel stays
                    // hidden from the first step.
                    binding.ivQuoteReplyThumbnail.background = null
                }
            } else {
                // Parents that are neither user nor file messages keep the panel hidden.
                binding.quoteReplyPanel.visibility = GONE
            }
        }
    }
}
