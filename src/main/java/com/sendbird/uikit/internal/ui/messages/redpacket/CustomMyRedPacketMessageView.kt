/*
 * Renders the current user's own red-packet message in a group channel list. drawMessage first
 * fills the header: nickname, sent time, official tag and role tag. It then calls drawRedPacket,
 * which parses the packet from the message, loads the token and chain icons, and picks one of
 * three visual states from the packet status. Last, it sets vertical padding from the message's
 * grouping position. Each of the three state methods sets the same properties: share icon,
 * background, spinner, status text, and the alpha of the title, icon, status and card. This way a
 * reused view never keeps the look of the message it showed before. In the failed state, taps on
 * the resend link are passed to whatever listener resendClickableHost holds.
 */
package com.sendbird.uikit.internal.ui.messages.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnotro.common.provide.SymbolService
import com.calnotro.im.bean.RedPacketBean
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMyRedPacketMessageComponentBinding
import com.sendbird.uikit.internal.interfaces.ClickableHost
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import androidx.core.content.ContextCompat
import orderstatus.isCanceledOrFailed
import orderstatus.isCreatedOrDeposited
import orderstatus.isExpiredOrRefunded
import orderstatus.isFinished
import orderstatus.isSuccess
import app.chat.redpacket.parseRedPacket
import spans.toSpanBuilder
import spans.withClickableSpan

@SuppressLint("ViewConstructor")
class CustomMyRedPacketMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.sb_widget_other_user_message
) : GroupChannelMessageView(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child as soon as
     * the view is built.
     */
    override val binding: CustomSbViewMyRedPacketMessageComponentBinding =
        CustomSbViewMyRedPacketMessageComponentBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * Carries the resend listener for the failed state; the call at the click site is null-safe,
     * so a host with no listener ignores the tap.
     */
    var resendClickableHost: ClickableHost = ClickableHost()

    init {
        // Without a LinkMovementMethod, the ClickableSpan set on tvStatus in updateFailedMessage
        // would draw but never receive taps.
        binding.tvStatus.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun drawRedPacket(message: BaseMessage) {
        val redPacketData = message.parseRedPacket()
        val status = redPacketData.status

        // The symbol service is looked up by route, and the result is null if nothing is
        // registered there or the cast fails; a null result hides the chain icon below.
        val provide =
            ARouter.getInstance().build("/pulse/service/symbol").navigation() as? SymbolService
        // The packet's own tokenIcon wins; only when it is empty does the service format an icon
        // source from tokenSymbol, and with no service the source falls back to an empty string.
        Glide.with(this)
            .load(redPacketData.tokenIcon.ifEmpty { provide?.formatSymbol(redPacketData.tokenSymbol) ?: "" })
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)

        if (provide == null) {
            binding.ivChain.isVisible = false
        } else {
            binding.ivChain.isVisible = true
            Glide.with(this)
                .load(provide.fetchSymbolByChain(redPacketData.chain))
                .into(binding.ivChain)
        }

        // An empty greeting falls back to the default best-wishes string.
        binding.tvTitle.text = redPacketData.greeting.ifEmpty {
            context.getString(R.string.red_packet_best_wished)
        }
        when {
            status.isCreatedOrDeposited() -> updateSendingMessage()
            status.isCanceledOrFailed() -> updateFailedMessage()
            else -> updateNormalMessage(redPacketData)
        }
    }

    private fun updateFailedMessage() {
        binding.ivShare.isVisible = false

        binding.layoutMsgContent
            .setBackgroundResource(R.drawable.custom_shape_sb_message_red_packet_failed)
        binding.ivStatus.stopSpinning()
        binding.ivStatus.isVisible = false
        // The resend span only lands on the right characters if the failure string ends with the
        // resend string in every locale.
        val translateTips = context.getString(R.string.rp_sending_resend)
        val translateFailedResend = context.getString(R.string.rp_sending_failed_resend)
        // The resend text sits at the end of the failure text
        val resendStartIndex = translateFailedResend.length - translateTips.length
        // The title and icon are dimmed to half opacity, while the status line stays fully opaque
        // so the resend link stands out.
        binding.tvTitle.alpha = 0.5F
        binding.ivSymbol.alpha = 0.5F
        binding.tvStatus.alpha = 1F
        val clickableSpanBuilder =
            toSpanBuilder(translateFailedResend)
                .withClickableSpan(
                    resendStartIndex,
                    translateFailedResend.length,
                    context.getColor(R.color.pulse_green1)
                ) {
                    // tvStatus is passed as the clicked view, so the listener receives the status
                    // text view, not this message view.
                    resendClickableHost.onClickListener?.onClick(binding.tvStatus)
                }
        binding.tvStatus.text = clickableSpanBuilder
        binding.layoutMsgContent.alpha = 1F
    }

    private fun updateNormalMessage(redPacketData: RedPacketBean) {
        binding.ivShare.isVisible = true

        binding.layoutMsgContent
            .setBackgroundResource(R.drawable.custom_shape_sb_message_red_packet)
        binding.tvTitle.alpha = 1F
        binding.ivSymbol.alpha = 1F
        binding.ivStatus.isVisible = false
        binding.ivStatus.stopSpinning()
        binding.tvStatus.text = context.getString(R.string.red_packet_info_title)
        // The whole card is dimmed only when the user has already clicked the packet and it is
        // expired or refunded, finished, or successfully received. The parent alpha multiplies
        // into its children, so the status text still ends up at half opacity.
        if (redPacketData.isClicked && (redPacketData.status.isExpiredOrRefunded() ||
                    redPacketData.status.isFinished() || redPacketData.receiveStatus.isSuccess())
        ) {
            binding.layoutMsgContent.alpha = 0.5F
            binding.tvStatus.alpha = 1F
        } else {
            binding.layoutMsgContent.alpha = 1F
            // For an active packet, only the status line is faded to 0.6 and the card stays fully
            // opaque.
            binding.tvStatus.alpha = 0.6F
        }
    }

    private fun updateSendingMessage() {
        binding.ivShare.isVisible = false

        binding.layoutMsgContent
            .setBackgroundResource(R.drawable.custom_shape_sb_message_red_packet)
        binding.ivStatus.isVisible = true
        // The spinner runs only in this state; the other two states stop it and hide it.
        binding.ivStatus.startSpinning()
        binding.tvTitle.alpha = 1F
        binding.ivSymbol.alpha = 1F
        binding.tvStatus.alpha = 1F
        binding.tvStatus.text = context.getString(R.string.rp_red_packet_sending)
        binding.layoutMsgContent.alpha = 1F
    }

    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams
    ) {
        val groupingType = params.messageGroupType
        val isUnsupported = MessageUtils.isUnSupport(message)
        val isRemoved = MessageUtils.isRemoved(message)
        val isSuccess = message.sendingStatus == SendingStatus.SUCCEEDED

        val showProfileAndName = isShowProfileAndName(message, params)
        // The sent time appears only for a message that has succeeded and that also shows its
        // profile and name.
        val showSentAt = isSuccess && showProfileAndName
        // Reactions require all four conditions: the message supports them, the channel config
        // enables them, and the message is neither removed nor unsupported.
        val enableReaction = isSupportReaction(message) &&
                ChannelConfig.getEnableReactions(params.channelConfig, channel) &&
                !isRemoved &&
                !isUnsupported

        // With no group delegate, isLord is false. isOwner compares the sender against the
        // delegate's managerUserId.
        val isLord = customGroupDelegate?.isOperator(message.sender!!.userId) ?: false
        val isOwner = customGroupDelegate?.managerUserId == message.sender!!.userId

        binding.tvNickname.isVisible = showProfileAndName
        binding.tvSentAt.isVisible = showSentAt
        binding.layoutItemName.isVisible = showProfileAndName

        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        // DM groups never show a role tag. Otherwise the owner check runs first, so a sender who
        // is both owner and operator gets the owner tag.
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

        drawRedPacket(message)
        binding.rvEmojiReactionList.isVisible = enableReaction
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)

        // HEAD gives a small top and a normal bottom, BODY gives small on both sides, and TAIL
        // gives a normal top and a small bottom. Any other grouping type gets the normal single
        // padding on both sides.
        val verticalPaddingStart =
            resources.getDimensionPixelSize(if (groupingType == MessageGroupType.GROUPING_TYPE_HEAD || groupingType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single)
        val verticalPaddingEnd =
            resources.getDimensionPixelSize(if (groupingType == MessageGroupType.GROUPING_TYPE_TAIL || groupingType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single)

        // Only the vertical padding changes; the left and right padding already set on the root
        // are kept.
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
