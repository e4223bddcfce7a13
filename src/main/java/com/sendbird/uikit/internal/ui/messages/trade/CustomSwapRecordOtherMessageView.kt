/*
 * Renders another user's swap-record message in a group channel. The message's data string is
 * parsed into a SwapRecordBean, whose pay and receive tokens fill two mirrored rows of icons,
 * names and amounts under a dated title. drawMessage is the entry point: it draws the sender
 * header (avatar, nickname, time and role tag) first, then the record, then sets vertical padding
 * from the message's position in its group. Between calls the view keeps only the binding and the
 * date formatter, so each call sets every view it touches again, which matters when the view is
 * reused for another message.
 */
package com.sendbird.uikit.internal.ui.messages.trade

import android.annotation.SuppressLint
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
import com.sendbird.uikit.databinding.CustomSbViewOtherSwapRecordMessageComponentBinding
import com.sendbird.uikit.internal.extensions.setVisibleOrGone
import com.sendbird.uikit.internal.model.SwapRecordBean
import com.sendbird.uikit.internal.model.Token
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.ViewUtils
import app.util.formatUsd
import app.util.formatUsdFixed
import androidx.core.content.ContextCompat
import app.util2.JsonUtils
import ext.setOnSingleClickListener
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("ViewConstructor")
class CustomSwapRecordOtherMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_other_user_message
) : GroupChannelMessageView(context, attrs, defStyle) {

    /**
     * Inflating with attachToParent set to true makes the layout a child of this view as soon as
     * it is constructed, and binding.root is that layout.
     */
    override val binding =
        CustomSbViewOtherSwapRecordMessageComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * The pattern is a 12-hour hour and minute with an AM/PM marker, then month/day/year, and the
     * marker text follows the device's default locale.
     */
    private var sdf: SimpleDateFormat = SimpleDateFormat("hh:mm a MM/dd/yyyy", Locale.getDefault())

    override val layout: View get() = binding.root

    private fun drawProfile(message: BaseMessage, params: MessageListUIParams) {

        // The send time appears only when the message was sent successfully and the header is
        // shown at all.
        val succeeded = (message.sendingStatus == SendingStatus.SUCCEEDED)
        val showProfile = isShowProfileAndName(message, params)

        // This requires a non-null group delegate and a message with a sender, because both are
        // dereferenced with !!.
        val isOperator = getCustomGroupDelegate()!!.isOperator(message.sender!!.userId)
        val isOwner = getCustomGroupDelegate()!!.managerUserId == message.sender!!.userId

        val showMsgTime = succeeded && showProfile

        binding.ivProfileView.visibility = if (showProfile) View.VISIBLE else View.GONE
        binding.tvNickname.visibility = if (showProfile) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (showMsgTime) View.VISIBLE else View.GONE
        binding.layoutItemName.visibility = if (showProfile) View.VISIBLE else View.GONE

        // The helpers fill the header views even when they were just hidden.
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, getCustomGroupDelegate())
        ViewUtils.drawProfile(binding.ivProfileView, message)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)

        // Owner is checked before operator, so a user who is both gets the owner tag, and anyone
        // else has the tag hidden.
        if (isOwner) {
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
    }

    private fun drawPayToken(payToken: Token) {
        // While the token icon loads, the default coin drawable shows; the chain icon below has no
        // placeholder.
        Glide.with(this)
            .load(payToken.icon)
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSwapFrom)
        Glide.with(this)
            .load(payToken.chain.icon)
            .into((binding.ivSwapChainFrom))
        binding.tvFromTokenSymbol.text = payToken.name
        // The coin line reads "<fixed-formatted amount> <symbol>", and the line under it shows
        // usdAmount as fiat.
        binding.fromCoinValueTv.text =
            String.format(
                "%s %s",
                formatUsdFixed(payToken.amount),
                payToken.symbol
            )
        binding.fromFiatValueTv.text =
            formatUsd(payToken.usdAmount)
    }

    /**
     * Mirrors drawPayToken for the received side, writing to the "to" views.
     */
    private fun drawReceiveToken(receiveToken: Token) {
        Glide.with(this)
            .load(receiveToken.icon)
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSwapTo)
        Glide.with(this)
            .load(receiveToken.chain.icon)
            .into((binding.ivSwapChainTo))
        binding.tvToTokenSymbol.text = receiveToken.name
        binding.toCoinValueTv.text =
            String.format("%s %s", formatUsdFixed(receiveToken.amount), receiveToken.symbol)
        binding.toFiatValueTv.text =
            formatUsd(receiveToken.usdAmount)
    }

    private fun drawRecord(message: BaseMessage) {
        // message.data must parse to a SwapRecordBean, or the !! throws and the message cannot be
        // drawn.
        val record = JsonUtils.fromJson(message.data, SwapRecordBean::class.java)!!
        drawTitleArea(record)
        drawPayToken(record.payToken)
        drawReceiveToken(record.receiveToken)

        // The swap button is visible only when a delegate exists and reports swap support; a null
        // delegate hides it.
        binding.tvMenuSwap.setVisibleOrGone {
            getCustomGroupDelegate()?.isSupportSwap() == true
        }

        // A tap asks the delegate to open a swap built from the received token's chain and
        // tokenAddress, and does nothing when no delegate is set.
        binding.tvMenuSwap.setOnSingleClickListener {
            getCustomGroupDelegate()?.swapWallet(
                context,
                record.receiveToken.chain.chainNameEnum,
                record.receiveToken.tokenAddress,
                record.receiveToken.tokenAddress
            )
        }
    }

    private fun drawTitleArea(data: SwapRecordBean) {
        binding.tvTitle.text = context.getString(R.string.pulse_group_swap_record)
        // transactionTime goes through the shared formatter, so the title date uses the pattern
        // and locale set on the field.
        binding.tvRecordDate.text = sdf.format(data.transactionTime)
    }

    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams
    ) {
        drawProfile(message, params)
        drawRecord(message)

        val messageGroupType: MessageGroupType = params.getMessageGroupType()
        // For HEAD the top padding is sub and the bottom single; for BODY both are sub; for TAIL
        // the top is single and the bottom sub; any other type gets single on both sides. So a
        // side that touches a grouped neighbour gets the sub spacing.
        var paddingResId = if (messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single
        val paddingTop: Int = getResources().getDimensionPixelSize(paddingResId)
        paddingResId = if (messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single
        val paddingBottom: Int = getResources().getDimensionPixelSize(paddingResId)
        // Only the top and bottom are replaced, and the existing left and right padding is kept.
        binding.root.setPadding(
            binding.root.paddingLeft,
            paddingTop,
            binding.root.paddingRight,
            paddingBottom
        )
    }

}
