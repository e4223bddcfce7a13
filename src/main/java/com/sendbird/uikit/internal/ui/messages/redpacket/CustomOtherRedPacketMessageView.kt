/*
 * Draws a red-packet message from another user in a group channel. drawMessage is the entry point:
 * it works out visibility flags from the message and the list params, fills the header through
 * ViewUtils, picks a role tag, and then calls drawRedPacket. drawRedPacket parses the packet,
 * loads the token and chain icons with Glide through a SymbolService looked up with ARouter, and
 * sets the card's opacity from the packet's click and status fields. Reactions and vertical
 * padding, taken from the row's place in its group, are set last.
 */
package com.sendbird.uikit.internal.ui.messages.redpacket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.chat.redpacket.parseRedPacket
import orderstatus.isCanceledOrFailed
import orderstatus.isFinished
import orderstatus.isSuccess
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnotro.common.provide.SymbolService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewOtherRedPacketMessageComponentBinding
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import androidx.core.content.ContextCompat

class CustomOtherRedPacketMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sb_widget_other_user_message
) : GroupChannelMessageView(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so the views exist when the
     * constructor ends; layout returns its root.
     */
    override val binding = CustomSbViewOtherRedPacketMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)

    private fun drawRedPacket(message: BaseMessage) {
        val data = message.parseRedPacket()
        // The as? cast yields null when the route returns nothing or something other than a
        // SymbolService, so each use below allows for a null service.
        val symbolKtService = ARouter.getInstance().build("/pulse/service/symbol").navigation() as? SymbolService
        // Without an icon on the packet, ask the symbol service for one
        Glide.with(this)
            .load(data.tokenIcon.ifEmpty { symbolKtService?.formatSymbol(data.tokenSymbol).orEmpty() })
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)
        // With no service there is no way to find a chain icon, so the chain image is hidden
        // rather than left showing an earlier image.
        if (symbolKtService == null) {
            binding.ivChain.visibility = View.GONE
        } else {
            binding.ivChain.visibility = View.VISIBLE
            Glide.with(this).load(symbolKtService.fetchSymbolByChain(data.chain)).into(binding.ivChain)
        }
        binding.tvTitle.text =
            data.greeting.ifEmpty { context.getString(R.string.red_packet_best_wished) }

        binding.layoutMsgContent.setBackgroundResource(R.drawable.custom_shape_sb_message_red_packet)
        // The status alpha is reset here and lowered only in the else branch, so each bind sets
        // both alphas and neither carries over from a previous message.
        binding.tvStatus.alpha = 1f
        // Dims the card only when the user has clicked it and the packet is canceled, failed or
        // finished, or the user's own receipt succeeded. For example, a clicked packet that is
        // still open keeps the card at 1 and the status text at 0.6.
        if (data.isClicked && (data.status.isCanceledOrFailed() || data.status.isFinished() || data.receiveStatus.isSuccess())) {
            binding.layoutMsgContent.alpha = 0.5f
        } else {
            binding.layoutMsgContent.alpha = 1f
            binding.tvStatus.alpha = 0.6f
        }
    }

    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        val messageGroupType = params.messageGroupType
        val isHidden = MessageUtils.isUnSupport(message)
        val isRemoved = MessageUtils.isRemoved(message)
        val isSuccess = message.sendingStatus == SendingStatus.SUCCEEDED
        val showProfileAndNickname = isShowProfileAndName(message, params)
        val showSentAt = isSuccess && showProfileAndNickname
        // Reactions show only if the message type supports them, the channel config enables them,
        // and the message is neither removed nor unsupported.
        val showReaction = isSupportReaction(message) && ChannelConfig.getEnableReactions(params.channelConfig, channel) && !isRemoved && !isHidden
        // sender!! throws when a message has no sender, so this view expects every message to have
        // one; with no delegate, isOperator is false.
        val isOperator = getCustomGroupDelegate()?.isOperator(message.sender!!.userId) ?: false
        // With no delegate the left side is null, so isManager is false for any non-null user id.
        val isManager = getCustomGroupDelegate()?.managerUserId == message.sender!!.userId

        binding.ivProfileView.visibility = if (showProfileAndNickname) View.VISIBLE else View.GONE
        binding.tvNickname.visibility = if (showProfileAndNickname) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (showSentAt) View.VISIBLE else View.GONE
        binding.layoutItemName.visibility = if (showProfileAndNickname) View.VISIBLE else View.GONE


        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, getCustomGroupDelegate())
        ViewUtils.drawProfile(binding.ivProfileView, message)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        // DM groups never show a role tag; the manager check runs before the operator check, so a
        // user who is both gets the manager tag.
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


        drawRedPacket(message)

        binding.rvEmojiReactionList.visibility = if (showReaction) View.VISIBLE else View.GONE
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)

        // HEAD and BODY rows take the sub dimension on top, and TAIL and BODY rows take it on the
        // bottom. A BODY row gets sub on both sides, a TAIL row gets single on top and sub below,
        // and any other type gets single on both.
        val verticalPadding = if (
            messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD ||
            messageGroupType == MessageGroupType.GROUPING_TYPE_BODY
        ) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single

        val paddingBottom = if (
            messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL ||
            messageGroupType == MessageGroupType.GROUPING_TYPE_BODY
        ) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single

        // The resource ids become pixel sizes here; left and right padding keep their current
        // values.
        val top = resources.getDimensionPixelSize(verticalPadding)
        val bottom = resources.getDimensionPixelSize(paddingBottom)
        binding.root.setPadding(
            binding.root.paddingLeft, top, binding.root.paddingRight, bottom
        )
    }

    override val layout: View get() = binding.root
}
