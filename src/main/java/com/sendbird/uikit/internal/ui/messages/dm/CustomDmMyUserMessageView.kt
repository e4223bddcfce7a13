/*
 * Renders the current user's own text message in a DM channel. drawMessage accepts only a
 * DmCustomizableMessage and draws nothing for other types. It draws the header through
 * drawProfile, then the body through drawContent, then sets vertical padding from the group
 * position. drawContent picks between a flagged or hidden placeholder, unsupported text, flagged
 * text or normal text. It then decides whether the reaction list, quoted reply panel and OG tag
 * are shown, and widens the content container when a quote or OG tag is shown.
 */
package com.sendbird.uikit.internal.ui.messages.dm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.dm.message.DmCustomizableMessage
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.user.User
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewDmMyUserMessageComponentBinding
import com.sendbird.uikit.extension.isValid
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.TextUIConfig
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils

/**
 * 私信用户消息
 */
internal class CustomDmMyUserMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_my_user_message,
) : GroupChannelMessageView(context, attrs, defStyle) {

    override val binding: CustomSbViewDmMyUserMessageComponentBinding
    private val contentTextUIConfig: TextUIConfig
    private val mentionTextUIConfig: TextUIConfig
    private val translateTextUIConfig: TextUIConfig

    var mentionClickListener: OnItemClickListener<User>? = null

    init {
        binding = CustomSbViewDmMyUserMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvMessage.apply {
            setLinkTextColor(ContextCompat.getColor(context, R.color.custom_sb_message_me_link_color))
            setClickedLinkBackgroundColor(ContextCompat.getColor(context, R.color.custom_sb_message_me_bg))
            setShowUnderLine(false)
        }

        // All three configs are built from the same CustomSbMsgContent style.
        contentTextUIConfig = TextUIConfig.Builder(context, R.style.CustomSbMsgContent).build()
        mentionTextUIConfig = TextUIConfig.Builder(context, R.style.CustomSbMsgContent).build()
        translateTextUIConfig = TextUIConfig.Builder(context, R.style.CustomSbMsgContent).build()
    }

    private fun drawContent(
        params: MessageListUIParams,
        message: DmCustomizableMessage,
        channel: GroupChannel,
    ) {
        // A flagged or hidden message shows only a placeholder; flagged wins when both are set.
        // The reaction list, quote panel and OG tag are hidden, the container shrinks to wrap
        // content, and the method returns early.
        if (message.isFlagged || message.isHidden) {
            binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
            binding.tvMessage.text = if (message.isFlagged) {
                context.getString(R.string.pulse_remove_msg_hint)
            } else {
                context.getString(R.string.pulse_unsupport_msg)
            }
            binding.rvEmojiReactionList.visibility = View.GONE
            binding.quoteReplyPanel.visibility = View.GONE
            binding.ovOgTag.visibility = View.GONE
            val lp = binding.layoutMsgContent.layoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.layoutMsgContent.layoutParams = lp
            return
        }

        val baseMsg = message.baseMessage
        val isUnSupportMessage = MessageUtils.isUnSupport(baseMsg)
        // Reactions show only if the message supports them, the channel config enables them and
        // the message is not unsupported.
        var isShowReaction = isSupportReaction(baseMsg) &&
            ChannelConfig.getEnableReactions(params.channelConfig, channel) &&
            !message.isFlagged &&
            !isUnSupportMessage
        // The `== true` check treats missing OG metadata as no OG tag.
        var isShowOgTag = baseMsg.ogMetaData?.isValid() == true && ChannelConfig.getEnableOgTag(params.channelConfig)

        when {
            isUnSupportMessage -> {
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
                ViewUtils.drawUnsupportedMessage(binding.tvMessage, baseMsg)
            }

            message.isFlagged -> {
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
                binding.tvMessage.text = context.getString(R.string.pulse_remove_msg_hint)
            }

            else -> {
                // Normal text is drawn by drawDmTextUserMessage, which also receives whether
                // reactions are shown, and the view is switched to DM mode.
                ViewUtils.drawDmTextUserMessage(
                    binding.tvMessage,
                    message,
                    isShowReaction
                )
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.custom_sb_message_me_text))
                binding.tvMessage.setDM(true)
            }
        }

        // The quote panel is used only for a supported, unflagged message when params ask for
        // quoted views and the message has a parent.
        val isUseQuotedView = if (!message.isFlagged && !isUnSupportMessage && params.shouldUseQuotedView() && MessageUtils.hasParentMessage(baseMsg)) {
            with(binding.quoteReplyPanel) {
                ViewUtils.drawQuotedMessage(this, channel, baseMsg, messageUIConfig?.repliedMessageTextUIConfig, params)
            }
            // When using QuotedView, OG tags are not supported.
            isShowOgTag = false
            true
        } else {
            binding.quoteReplyPanel.visibility = GONE
            false
        }


        binding.rvEmojiReactionList.visibility = if (isShowReaction) View.VISIBLE else View.GONE
        // Called whether or not the reaction list is visible.
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)

        if (isShowOgTag) {
            binding.ovOgTag.visibility = VISIBLE
            ViewUtils.drawOgTag(binding.ovOgTag, baseMsg.ogMetaData)
        } else {
            binding.ovOgTag.visibility = GONE
        }

        val lp = binding.layoutMsgContent.layoutParams
        // The width is set on every call so a width from an earlier draw is not left in place. A
        // quote or OG tag needs the full width, so a plain text message wraps its content while
        // one with an OG tag spans the parent.
        lp.width = if (isUseQuotedView || isShowOgTag) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.layoutMsgContent.layoutParams = lp
    }

    /**
     * The nickname is hidden when the delegate reports a P2P trade; a null delegate counts as not
     * a P2P trade. The name row stays visible while either the nickname or the sent time is shown.
     * For example, a successfully sent P2P-trade message hides its nickname but still shows its
     * time and row.
     */
    private fun drawProfile(baseMessage: BaseMessage, params: MessageListUIParams) {
        val isShowNicknameAndTime = baseMessage.sendingStatus == SendingStatus.SUCCEEDED
        val isShowProfileAndName = isShowProfileAndName(baseMessage, params)
        val isShowNickname = isShowProfileAndName && !(customGroupDelegate?.isP2PTrade() ?: false)

        binding.tvSentAt.visibility = if (isShowNicknameAndTime && isShowProfileAndName) VISIBLE else GONE
        binding.tvNickname.visibility = if (isShowNickname) View.VISIBLE else View.GONE
        binding.layoutItemName.visibility = if (isShowNickname || (isShowNicknameAndTime && isShowProfileAndName)) VISIBLE else GONE
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, baseMessage, customGroupDelegate)
        ViewUtils.drawSentAt(binding.tvSentAt, baseMessage, null)
        ViewUtils.drawNickname(binding.tvNickname, baseMessage, null, false)
    }

    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        // Any message that is not a DmCustomizableMessage leaves the view as it was.
        val targetMsg = (message as? DmCustomizableMessage) ?: return

        // The header and body read from the wrapped baseMessage or from the wrapper itself.
        drawProfile(targetMsg.baseMessage, params)
        drawContent(params, targetMsg, channel)

        // Same padding rule as elsewhere: HEAD and BODY use the sub padding on top, TAIL and BODY
        // use it at the bottom, and other types use the single padding.
        val groupType = params.messageGroupType
        val topPadding = resources.getDimensionPixelSize(
            if (groupType == MessageGroupType.GROUPING_TYPE_HEAD || groupType == MessageGroupType.GROUPING_TYPE_BODY
            ) {
                R.dimen.custom_sb_msg_padding_vertical_sub
            } else {
                R.dimen.custom_sb_msg_padding_vertical_single
            }
        )
        val bottomPadding = resources.getDimensionPixelSize(
            if (groupType == MessageGroupType.GROUPING_TYPE_TAIL || groupType == MessageGroupType.GROUPING_TYPE_BODY
            ) {
                R.dimen.custom_sb_msg_padding_vertical_sub
            } else {
                R.dimen.custom_sb_msg_padding_vertical_single
            }
        )
        binding.root.setPadding(binding.root.paddingLeft, topPadding, binding.root.paddingRight, bottomPadding)

    }

    override val layout: View get() = binding.root
}
