/*
 * Draws the current user's swap-record message in a group channel: a header with title and
 * transaction time, the paid and received tokens with icons, amounts and USD values, and an
 * optional swap shortcut. drawMessage runs drawProfile, then drawRecord, then sets vertical
 * padding from the message's grouping type. drawRecord parses the message's data JSON into a
 * SwapRecordBean and hands its parts to drawTitleArea and the two token drawers. Role tags, the
 * nickname and the swap button depend on customGroupDelegate, which must be set before drawing.
 */
package com.sendbird.uikit.internal.ui.messages.trade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMySwapRecordMessageComponentBinding
import com.sendbird.uikit.internal.extensions.setVisibleOrGone
import com.sendbird.uikit.internal.model.SwapRecordBean
import com.sendbird.uikit.internal.model.Token
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.ViewUtils
import app.util.formatUsd
import app.util.formatUsdDecimal
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale
import app.util2.JsonUtils
import ktx.bindClick

internal class CustomSwapRecordMineMessageView : GroupChannelMessageView {
    /**
     * Twelve-hour clock with an AM/PM marker ahead of month/day/year; the locale is read once when
     * the view is built.
     */
    private var sdf = SimpleDateFormat("hh:mm a MM/dd/yyyy", Locale.getDefault())
    override val binding = CustomSbViewMySwapRecordMessageComponentBinding
            .inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)
    /**
     * Falls back to the sb_widget_other_user_message style attribute when no style is given.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.sb_widget_other_user_message)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun drawPayToken(payToken: Token) {
        // 支付代币
        Glide.with(this)
                .load(payToken.icon)
                .placeholder(R.drawable.icon_coin_default)
                .into(binding.ivSwapFrom)
        // Unlike the token icon, the chain badge is loaded without a placeholder.
        Glide.with(this)
                .load(payToken.chain.icon)
                .into(binding.ivSwapChainFrom)
        binding.tvFromTokenSymbol.text = payToken.name
        // The amount is converted to BigDecimal before formatting and followed by a space and the
        // symbol, while the USD line is formatted separately from usdAmount.
        binding.fromCoinValueTv.text = String.format("%s %s", payToken.amount.toBigDecimal().formatUsdDecimal(), payToken.symbol)
        binding.fromFiatValueTv.text = formatUsd(payToken.usdAmount)

    }

    private fun drawProfile(message: BaseMessage, params: MessageListUIParams) {
        // Only a message that finished sending counts, so pending or failed ones never show the
        // sent time.
        val isSentMessage = message.sendingStatus == SendingStatus.SUCCEEDED
        val isShowProfileAndName = isShowProfileAndName(message, params)
        // A null delegate counts as not P2P, but the next two lines assume both the delegate and
        // the message sender are non-null and throw otherwise.
        val isShowNickname = isShowProfileAndName && customGroupDelegate?.isP2PTrade() != true
        val isOperator = customGroupDelegate!!.isOperator(message.sender!!.userId)
        val isManager = customGroupDelegate!!.managerUserId == message.sender!!.userId
        val isShowSentAt = isSentMessage && isShowProfileAndName
        binding.tvSentAt.visibility = if (isShowSentAt) View.VISIBLE else View.GONE
        binding.tvNickname.visibility = if (isShowNickname) View.VISIBLE else View.GONE
        // The name row collapses only when both the nickname and the time are hidden.
        binding.layoutItemName.visibility = if (isShowNickname || isShowSentAt) View.VISIBLE else View.GONE

        // These helpers fill the views regardless of the visibility set above, so hidden views are
        // still populated.
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)

        // Draw role
        if (isManager) {
            binding.tvRole.visibility = VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
            binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_green1))
        } else if (isOperator) {
            binding.tvRole.visibility = VISIBLE
            binding.tvRole.setText(R.string.pulse_moderator)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_moderator_tag_bg)
            binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_gold1))
        } else {
            binding.tvRole.visibility = GONE
        }
    }

    private fun drawReceiveToken(receiveToken: Token) {
        // 收到的币
        Glide.with(this)
                .load(receiveToken.icon)
                .placeholder(R.drawable.icon_coin_default)
                .into(binding.ivSwapTo)
        Glide.with(this)
                .load(receiveToken.chain.icon)
                .into(binding.ivSwapChainTo)
        binding.tvToTokenSymbol.text = receiveToken.name
        binding.toCoinValueTv.text = String.format("%s %s", receiveToken.amount.toBigDecimal().formatUsdDecimal(), receiveToken.symbol)
        binding.toFiatValueTv.text = formatUsd(receiveToken.usdAmount)
    }

    private fun drawRecord(message: BaseMessage) {
        // If fromJson returns null for this message's data, the non-null assertion throws here
        // before any content view is touched.
        val data = JsonUtils.fromJson(message.data, SwapRecordBean::class.java)!!
        // 梳理头部
        drawTitleArea(data)

        drawPayToken(data.payToken)

        // 收到的币
        drawReceiveToken(data.receiveToken)

        // Visibility follows isSupportSwap, and a missing delegate is treated as unsupported.
        binding.tvMenuSwap.setVisibleOrGone { customGroupDelegate?.isSupportSwap() == true }
        binding.tvMenuSwap.bindClick {
            // The click swaps toward the received token, using the chain, token address and symbol
            // captured from this draw's record.
            customGroupDelegate?.swapWallet(
                    context,
                    toChainEnum = data.receiveToken.chain.chainNameEnum,
                    toTokenAddress = data.receiveToken.tokenAddress,
                    symbol = data.receiveToken.symbol
            )
        }
    }

    private fun drawTitleArea(data: SwapRecordBean) {
        binding.tvTitle.text = context.getString(R.string.pulse_group_swap_record)
        // transactionTime is rendered with the shared sdf pattern.
        binding.tvRecordDate.text = sdf.format(data.transactionTime)
    }

    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        val groupingType = params.getMessageGroupType()
        // Draw profile
        drawProfile(message, params)

        // Draw content
        drawRecord(message)

        // Draw message padding
        val marginTop = resources.getDimensionPixelSize(
                when (groupingType) {
                    // HEAD and BODY messages get the smaller sub padding on top and all others the
                    // single padding; for example, a TAIL message gets single top and sub bottom,
                    // and a BODY message gets sub on both sides.
                    MessageGroupType.GROUPING_TYPE_HEAD,
                    MessageGroupType.GROUPING_TYPE_BODY,
                    -> R.dimen.custom_sb_msg_padding_vertical_sub
                    else -> R.dimen.custom_sb_msg_padding_vertical_single
                }
        )
        // The bottom mirrors the top rule, with TAIL in place of HEAD.
        val marginBottom = resources.getDimensionPixelSize(
                when (groupingType) {
                    MessageGroupType.GROUPING_TYPE_TAIL,
                    MessageGroupType.GROUPING_TYPE_BODY,
                    -> R.dimen.custom_sb_msg_padding_vertical_sub
                    else -> R.dimen.custom_sb_msg_padding_vertical_single
                }
        )
        // Only top and bottom are changed, so the horizontal padding from the layout is kept.
        binding.root.setPadding(binding.root.paddingLeft, marginTop, binding.root.paddingRight, marginBottom)
    }

    /**
     * Returns the binding root as this message's layout for the base view.
     */
    override val layout: View get() = binding.root
}
