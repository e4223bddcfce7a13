/*
 * Renders a group-channel chat message sent by another user. The binding is inflated once, and
 * each drawMessage call decides which parts are visible: profile, nickname, sent time, role tag,
 * quote, reactions, thread info and link preview. Quote, thread info and link preview each set
 * isWideView, which switches the content block between full width and wrap-content. drawMessage
 * dereferences customGroupDelegate and message.sender with !!, so both must be set before it runs.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.text.Spannable
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewOtherUserMessageComponentBinding
import com.sendbird.uikit.extension.isValid
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils

internal class CustomOtherUserMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_other_user_message
) :
    GroupChannelMessageView(context, attrs, defStyle) {
    override val binding: CustomSbViewOtherUserMessageComponentBinding

    init {
        binding = CustomSbViewOtherUserMessageComponentBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Link colour, clicked-link background and underline do not depend on the message, so they
        // are set once here rather than on every draw.
        binding.tvMessage.setLinkTextColor(
            ContextCompat.getColor(context, R.color.custom_sb_message_other_link_color))
        binding.tvMessage.clickedLinkBackgroundColor = ContextCompat.getColor(context, R.color.custom_sb_message_other_bg)
        binding.tvMessage.setShowUnderLine(false)
    }

    private fun clearNoProtocolSpan(textView: TextView): Boolean {
        var noProtocol = false
        val text = textView.text
        // Text that is not Spannable has no spans to remove, so the method returns false.
        if (text is Spannable) {
            val stringBuilder = text
            val urls = stringBuilder.getSpans(0, stringBuilder.length, URLSpan::class.java)
            var i = urls.size - 1
            while (i >= 0) {
                if (!urls[i].url.startsWith("https://") && !urls[i].url.startsWith("http://")) {
                    stringBuilder.removeSpan(urls[i])
                    if (i == 0) {
                        noProtocol = true
                    }
                }
                i--
            }
        }
        return noProtocol
    }

    /**
     * Called for each bind, so every view property it sets is also reset in its other branch. This
     * matters because a recycled view keeps whatever a previous message left on it.
     */
    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        val messageGroupType = params.messageGroupType
        val isUnSupport = MessageUtils.isUnSupport(message)
        val isRemoved = MessageUtils.isRemoved(message)
        val isSucceededMessage = message.sendingStatus == SendingStatus.SUCCEEDED
        val isShowProfileImage = isShowProfileAndName(message, params)
        // The sent time appears only for succeeded messages that also show the profile, so pending
        // or failed messages never show it.
        val isVisibleSentAt = isSucceededMessage && isShowProfileImage
        val enableReaction = isSupportReaction(message) && ChannelConfig.getEnableReactions(params.channelConfig, channel) && !isRemoved && !isUnSupport
        val enableMention = params.channelConfig.enableMention
        val ogMetaData = message.ogMetaData
        // Declared var because later branches can turn it off: unsupported or removed content, a
        // first link without a protocol, or a quoted reply.
        var enableOgTag = ogMetaData != null && ogMetaData.isValid() && ChannelConfig.getEnableOgTag(params.channelConfig)
        // Operator and owner both require a non-null delegate and sender, so the call throws here
        // if either is missing.
        val operator = customGroupDelegate!!.isOperator(message.sender!!.userId)
        val owner = customGroupDelegate!!.managerUserId == message.sender!!.userId

        binding.ivProfileView.visibility = if (isShowProfileImage) View.VISIBLE else View.GONE
        binding.tvNickname.visibility = if (isShowProfileImage) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (isVisibleSentAt) View.VISIBLE else View.GONE
        binding.layoutItemName.visibility = if (isShowProfileImage) View.VISIBLE else View.GONE
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        ViewUtils.drawProfile(binding.ivProfileView, message)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)

        // Unsupported is checked before removed. Only the normal branch draws the actual message
        // text and strips links that have no protocol.
        if (isUnSupport) {
            binding.tvMessage.setTextColor(
                ContextCompat.getColor(context, R.color.pulse_text4))
            ViewUtils.drawUnsupportedMessage(binding.tvMessage, message)
            enableOgTag = false
        } else if (isRemoved) {
            binding.tvMessage.setTextColor(
                ContextCompat.getColor(context, R.color.pulse_text4))
            ViewUtils.drawRemovedMessage(binding.tvMessage, message)
            enableOgTag = false
        } else {
            ViewUtils.drawTextUserMessage(binding.tvMessage, message, enableMention)
            binding.tvMessage.setTextColor(
                ContextCompat.getColor(context, R.color.pulse_text1))
            binding.tvMessage.isDM = false
            // This runs after drawTextUserMessage so that the link spans it inspects already
            // exist.
            if (clearNoProtocolSpan(binding.tvMessage)) {
                enableOgTag = false
            }
        }

        // Precedence is DM group, then owner, then operator. A sender who is both owner and
        // operator gets the owner tag, and in a DM group no tag is shown at all.
        if (customGroupDelegate?.isDMGroup() == true) {
            binding.tvRole.visibility = View.GONE
        } else if (owner) {
            binding.tvRole.visibility = View.VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
            binding.tvRole.setTextColor(
                ContextCompat.getColor(context, R.color.pulse_green1)
            )
        } else if (operator) {
            binding.tvRole.visibility = View.VISIBLE
            binding.tvRole.setText(R.string.pulse_moderator)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_moderator_tag_bg)
            binding.tvRole.setTextColor(
                ContextCompat.getColor(context, R.color.pulse_gold1)
            )
        } else {
            binding.tvRole.visibility = View.GONE
        }

        // hide quote reply of unSupported and removed messages.
        var isWideView = false
        // A quoted reply hides the link preview, and it is never drawn for removed or unsupported
        // messages.
        if (!isRemoved && !isUnSupport && params.shouldUseQuotedView() && MessageUtils.hasParentMessage(message)) {
            ViewUtils.drawQuotedMessage(
                binding.quoteReplyPanel, channel, message, messageUIConfig?.repliedMessageTextUIConfig, params
            )
            isWideView = true
            enableOgTag = false
        } else {
            binding.quoteReplyPanel.visibility = View.GONE
        }

        binding.rvEmojiReactionList.visibility = if (enableReaction) View.VISIBLE else View.GONE
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)
        ViewUtils.drawThreadInfo(binding.threadInfo, message, params)

        // drawThreadInfo has just set threadInfo's visibility, so this check must come after that
        // call.
        if (binding.threadInfo.visibility == View.VISIBLE) {
            binding.layoutDivider.visibility = View.VISIBLE
            isWideView = true
        } else {
            binding.layoutDivider.visibility = View.GONE
        }
        // The preview is drawn only if every earlier branch left enableOgTag true.
        if (enableOgTag) {
            binding.ovOgTag.visibility = View.VISIBLE
            ViewUtils.drawOgTag(binding.ovOgTag, message.ogMetaData)
            isWideView = true
        } else {
            binding.ovOgTag.visibility = View.GONE
        }
        // Wide content fills the row so that the quote, divider, thread info or preview can span
        // it. Plain text wraps to its own width.
        val contentLayoutParams = binding.layoutMsgContent.layoutParams
        contentLayoutParams.width =
            if (isWideView) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.layoutMsgContent.layoutParams = contentLayoutParams

        // grouped messages get a smaller vertical padding on the sides facing their neighbours.
        var topPadding = resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        var bottomPadding = resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        // Worked example: HEAD gets the sub padding on top and single on the bottom. TAIL gets
        // single on top and sub on the bottom. BODY gets sub on both sides, and any other type
        // keeps single on both.
        if (messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            topPadding = resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        }
        if (messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            bottomPadding = resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        }
        // Left and right padding are kept as they are, and only the vertical padding changes.
        binding.root.setPadding(
            binding.root.paddingLeft,
            topPadding,
            binding.root.paddingRight,
            bottomPadding
        )
    }

    /**
     * The layout is the inflated root, which is attached to this view at construction.
     */
    override val layout: View get() = binding.root
}
