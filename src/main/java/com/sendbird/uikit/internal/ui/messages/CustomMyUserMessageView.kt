/*
 * Renders a text message sent by the current user in a group channel list. drawMessage reads flags
 * from the message, the channel and MessageListUIParams, then shows or hides the header (sent
 * time, nickname, role tag), the text body, a quoted reply, reactions, thread info and an OG
 * preview. It finishes by setting the content width and the vertical padding. The init block
 * styles links in the message TextView once per view. clearNoProtocolSpan runs after the text is
 * drawn, and its result can turn off the OG preview.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.text.Spannable
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.user.User
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMyUserMessageComponentBinding
import com.sendbird.uikit.extension.isValid
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.TextUIConfig
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils

class CustomMyUserMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_my_user_message,
) : GroupChannelMessageView(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the layout's children belong to this view;
     * layout hands back the same root.
     */
    override val binding: CustomSbViewMyUserMessageComponentBinding =
        CustomSbViewMyUserMessageComponentBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * All three configs below are built from the same CustomSbMsgContent style, so content,
     * mention and translated text start with one look.
     */
    private val contentTextUIConfig: TextUIConfig
    private val mentionTextUIConfig: TextUIConfig
    private val translateTextUIConfig: TextUIConfig

    var mentionClickListener: OnItemClickListener<User>? = null

    /**
     * Link colour, clicked-link background and the missing underline are set once here, not in
     * drawMessage, so they hold for every message this view is later bound to.
     */
    init {
        binding.tvMessage.setLinkTextColor(
            ContextCompat.getColor(context, R.color.custom_sb_message_me_link_color)
        )
        binding.tvMessage.setClickedLinkBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.custom_sb_message_me_bg
            )
        )
        binding.tvMessage.setShowUnderLine(false)

        contentTextUIConfig = TextUIConfig.Builder(
            context,
            R.style.CustomSbMsgContent
        ).build()

        mentionTextUIConfig = TextUIConfig.Builder(
            context,
            R.style.CustomSbMsgContent
        ).build()

        translateTextUIConfig = TextUIConfig.Builder(
            context,
            R.style.CustomSbMsgContent
        ).build()
    }

    private fun clearNoProtocolSpan(textView: TextView): Boolean {
        val text = textView.text
        if (text !is Spannable) {
            return false
        }

        val spans = text.getSpans(0, text.length, URLSpan::class.java)
        var clearSpanList = false
        // Walks from the last span to the first. Each span is wrapped in runCatching, so an
        // exception while reading one span's range skips only that span.
        for (i in spans.indices.reversed()) {
            runCatching {
                val span = spans[i]
                val url =
                    text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()
                if (url.startsWith("https://").not() && url.startsWith(
                        "http://"
                    ).not()
                ) {
                    text.removeSpan(spans[i])
                    // only the removal of the first link is reported
                    if (i == 0) {
                        clearSpanList = true
                    }
                }
            }
        }
        return clearSpanList
    }

    /**
     * Requires a non-null customGroupDelegate and message.sender; both are dereferenced with !!
     * below and throw otherwise. isEnableOgTag is built up step by step, so the OG decision
     * depends on the order of the blocks that follow.
     */
    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams,
    ) {
        val groupType = params.messageGroupType
        val isUnSupported = MessageUtils.isUnSupport(message)
        val isRemoved = MessageUtils.isRemoved(message)
        val isSent = message.sendingStatus == SendingStatus.SUCCEEDED
        val isShowProfileAndName = isShowProfileAndName(message, params)
        // A null delegate counts as not P2P here, so the nickname then follows
        // isShowProfileAndName alone.
        val isShowNickname = isShowProfileAndName && customGroupDelegate?.isP2PTrade() != true
        // Only SUCCEEDED messages can show a sent time, so pending or failed ones never do.
        val isShowSentAt = isSent && isShowProfileAndName
        val isSupportReactions =
            isSupportReaction(message)
                    && ChannelConfig.getEnableReactions(params.channelConfig, channel)
                    && isRemoved.not()
                    && isUnSupported.not()
        val isEnableMention = params.channelConfig.enableMention
        val ogMetaData = message.ogMetaData
        // This is a var because later steps switch it off: unsupported or removed content, a
        // stripped link, or a quoted parent.
        var isEnableOgTag =
            ogMetaData != null && ogMetaData.isValid() && ChannelConfig.getEnableOgTag(params.channelConfig)

        // Only the manager check drives the role tag in this view; no operator tag is drawn for
        // the sender.
        val isManager = customGroupDelegate!!.managerUserId == message.sender!!.userId
        binding.tvSentAt.visibility =
            if (isShowSentAt) View.VISIBLE else View.GONE
        binding.tvNickname.visibility =
            if (isShowNickname) View.VISIBLE else View.GONE
        // The name row is hidden only when both the nickname and the sent time are hidden.
        binding.layoutItemName.visibility =
            if (isShowNickname || isShowSentAt) View.VISIBLE else View.GONE
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        if (customGroupDelegate?.isDMGroup() == true) {
            binding.tvRole.visibility = View.GONE
        } else {
            if (isManager) {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setText(R.string.pulse_lord)
                binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
                binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_green1))
            } else {
                binding.tvRole.visibility = View.GONE
            }
        }
        // Stays true only when neither thread info nor the OG preview ends up visible; it then
        // lets the content shrink to WRAP_CONTENT.
        var needsOffsetOgTag = true
        if (isUnSupported) {
            binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
            ViewUtils.drawUnsupportedMessage(binding.tvMessage, message)
            isEnableOgTag = false
        } else if (isRemoved) {
            ViewUtils.drawRemovedMessage(binding.tvMessage, message)
            isEnableOgTag = false
        } else {
            ViewUtils.drawTextUserMessage(
                binding.tvMessage,
                message,
                isEnableMention
            )
            binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.custom_sb_message_me_text))
            binding.tvMessage.isDM = false
            // Must run after drawTextUserMessage, because it inspects the spans that call created.
            if (clearNoProtocolSpan(binding.tvMessage)) {
                isEnableOgTag = false
            }
        }

        // A quote is drawn only for a normal message that has a parent, and only when params allow
        // it. Showing one also hides the OG preview.
        val hasParent: Boolean = if (isRemoved.not() && isUnSupported.not() && params.shouldUseQuotedView() && MessageUtils.hasParentMessage(message)) {
            ViewUtils.drawQuotedMessage(
                binding.quoteReplyPanel,
                channel,
                message,
                messageUIConfig?.repliedMessageTextUIConfig,
                params
            )
            isEnableOgTag = false
            true
        } else {
            binding.quoteReplyPanel.visibility = View.GONE
            false
        }
        binding.rvEmojiReactionList.visibility = if (isSupportReactions) View.VISIBLE else View.GONE
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)
        ViewUtils.drawThreadInfo(binding.threadInfo, message, params)

        // Reads the visibility that drawThreadInfo has just set, so it must stay after that call.
        if (binding.threadInfo.visibility == View.VISIBLE) {
            binding.layoutDivider.visibility = View.VISIBLE
            needsOffsetOgTag = false
        } else {
            binding.layoutDivider.visibility = View.GONE
        }
        if (isEnableOgTag) {
            binding.ovOgTag.visibility = View.VISIBLE
            ViewUtils.drawOgTag(binding.ovOgTag, message.ogMetaData)
            needsOffsetOgTag = false
        } else {
            binding.ovOgTag.visibility = View.GONE
        }

        binding.layoutMsgContent.run {
            val layoutParams = layoutParams
            // Example: plain text with no quote, no thread info and no OG preview gives
            // WRAP_CONTENT. Any one of those three gives MATCH_PARENT.
            layoutParams.width =
                if (hasParent || needsOffsetOgTag.not()) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            this.layoutParams = layoutParams
        }

        // HEAD and BODY take the smaller "sub" top gap and TAIL and BODY the smaller bottom gap. A
        // HEAD message gets a sub top and a single bottom; any other type gets single on both
        // sides.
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
