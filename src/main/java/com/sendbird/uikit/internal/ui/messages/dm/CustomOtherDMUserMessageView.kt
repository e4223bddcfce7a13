/*
 * Renders an incoming direct-message text bubble from a DmCustomizableMessage wrapper. drawMessage
 * casts the message, draws the sender header from the wrapped baseMessage, draws the content, and
 * then sets vertical padding from the message's grouping position. drawContent handles one of
 * three cases: a flagged or hidden message (a short path), an unsupported message, or normal text.
 * It then decides whether the quoted-reply, reaction and OG-tag panels appear, and those choices
 * set the width of the content layout. The init block styles links in the text view once, at
 * construction.
 */
package com.sendbird.uikit.internal.ui.messages.dm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dm.message.DmCustomizableMessage
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewDmOtherUserMessageComponentBinding
import com.sendbird.uikit.extension.isValid
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import androidx.core.content.ContextCompat

class CustomOtherDMUserMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sb_widget_other_user_message,
) : GroupChannelMessageView(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the binding root becomes a child of this view; layout
     * returns that root.
     */
    override val binding =  CustomSbViewDmOtherUserMessageComponentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Decides text, colour, panel visibility and content width for one message, drawn on a
     * possibly recycled view, so every branch sets each panel's visibility explicitly.
     */
    private fun drawContent(params: MessageListUIParams, message: DmCustomizableMessage, channel: GroupChannel) {
        // message is flagged or hidden
        if (message.isFlagged || message.isHidden) {
            binding.rvEmojiReactionList.visibility = View.GONE
            binding.ovOgTag.visibility = View.GONE
            binding.quoteReplyPanel.visibility = View.GONE
            binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
            // When a message is both flagged and hidden, the flagged hint wins.
            binding.tvMessage.text = if (message.isFlagged) {
                context.getString(R.string.pulse_remove_msg_hint)
            } else {
                context.getString(R.string.pulse_unsupport_msg)
            }
            // Reassigning layoutParams makes the view request a new layout; changing width in
            // place alone would not.
            binding.layoutMsgContent.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutMsgContent.layoutParams = this
            }
            return
        }

        val baseMessage = message.baseMessage
        val isUnSupport = MessageUtils.isUnSupport(baseMessage)
        var isFlagged = message.isFlagged
        // Reactions appear only when the message supports them, the channel config enables them,
        // and the message is neither flagged nor unsupported.
        var hasEmojiReaction = isSupportReaction(baseMessage)
            && ChannelConfig.getEnableReactions(params.channelConfig, channel)
            && !isFlagged
            && !isUnSupport
        // Requires valid OG metadata and OG tags enabled in config; a quoted reply below can still
        // switch this off.
        var hasOgTag = baseMessage.ogMetaData?.isValid() == true
            && ChannelConfig.getEnableOgTag(params.channelConfig)
        var hasQuotedMessageView = false
        // The unsupported check comes before the flagged check, so an unsupported message gets the
        // unsupported rendering either way.
        when {
            isUnSupport -> {
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
                ViewUtils.drawUnsupportedMessage(binding.tvMessage, baseMessage)
            }

            isFlagged -> {
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
                binding.tvMessage.text = context.getString(R.string.pulse_remove_msg_hint)
            }

            else -> {
                // The DM text helper receives hasEmojiReaction before the colour is set.
                ViewUtils.drawDmTextUserMessage(binding.tvMessage, message, hasEmojiReaction)
                binding.tvMessage.setTextColor(
                    ContextCompat.getColor(context, R.color.pulse_text1)
                )
                binding.tvMessage.setDM(true)
            }
        }

        // A quoted panel is drawn only for normal messages that have a parent when params allow
        // quoted views. Drawing it clears hasOgTag, so the quote and the OG tag never show
        // together.
        if (!isFlagged
            && !isUnSupport
            && params.shouldUseQuotedView()
            && MessageUtils.hasParentMessage(baseMessage)
        ) {
            hasQuotedMessageView = true
            hasOgTag = false
            ViewUtils.drawQuotedMessage(
                binding.quoteReplyPanel,
                channel,
                baseMessage,
                messageUIConfig?.repliedMessageTextUIConfig,
                params
            )
        } else {
            binding.quoteReplyPanel.visibility = View.GONE
        }

        binding.rvEmojiReactionList.visibility = if (hasEmojiReaction) View.VISIBLE else View.GONE
        // Called whether or not the reaction list is visible.
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)
        if (hasOgTag) {
            binding.ovOgTag.visibility = View.VISIBLE
            ViewUtils.drawOgTag(binding.ovOgTag, baseMessage.ogMetaData)
        } else {
            binding.ovOgTag.visibility = View.GONE
        }

        // A reply, or a message with a valid OG tag, gets MATCH_PARENT so the panel spans the row.
        // A plain text message with neither gets WRAP_CONTENT.
        binding.layoutMsgContent.layoutParams.apply {
            width = if (hasQuotedMessageView || hasOgTag) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.layoutMsgContent.layoutParams = this
        }
    }

    /**
     * The sent-at time shows only when sendingStatus is SUCCEEDED and the header is shown. For
     * example, a pending message with its header shown still has its time hidden.
     */
    private fun drawProfile(
        message: BaseMessage,
        params: MessageListUIParams
    ) {
        val isSentFailed = message.sendingStatus == SendingStatus.SUCCEEDED
        val isShowProfile = isShowProfileAndName(message, params)
        val isShowSentAt = isSentFailed && isShowProfile
        binding.ivProfileView.visibility = if (isShowProfile) View.VISIBLE else View.GONE
        binding.tvNickname.visibility = if (isShowProfile) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (isShowSentAt) View.VISIBLE else View.GONE
        binding.layoutItemName.visibility = if (isShowProfile) View.VISIBLE else View.GONE
        // The official tag is drawn from customGroupDelegate regardless of isShowProfile.
        ViewUtils.drawOfficialTag(
            binding.ivOfficialTag,
            message,
            customGroupDelegate
        )
        ViewUtils.drawProfile(binding.ivProfileView, message)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
    }

    override val layout: View get() = binding.root

    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams,
    ) {
        // Any message that is not a DmCustomizableMessage returns here, leaving the view as it
        // was.
        val dmMessage = message as? DmCustomizableMessage ?: return
        drawProfile(dmMessage.baseMessage, params)
        drawContent(params, dmMessage, channel)

        // HEAD and BODY get the sub top padding, and TAIL and BODY get the sub bottom padding. For
        // example, HEAD gives sub top and single bottom, while a type outside these three gives
        // single on both sides.
        val groupingType: MessageGroupType = params.messageGroupType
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
        // Only vertical padding changes; left and right keep their current values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            paddingTop,
            binding.root.paddingRight,
            paddingBottom,
        )
    }

    /**
     * Runs after the binding initializer because it is declared below it, so tvMessage already
     * exists.
     */
    init {
        binding.tvMessage.setLinkTextColor(
            ContextCompat.getColor(context, R.color.custom_sb_message_other_link_color)
        )
        binding.tvMessage.setClickedLinkBackgroundColor(
            ContextCompat.getColor(context, R.color.custom_sb_message_other_bg)
        )
        binding.tvMessage.setShowUnderLine(false)
    }
}
