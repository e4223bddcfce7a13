/*
 * Renders a transfer message the current user sent, in a group channel or a DM. drawMessage draws
 * the sender header and role tag, calls drawTransfer to fill a card from the transfer parsed out
 * of the message, then sets vertical padding from the message's position in its group. Token and
 * chain icons come from a SymbolService that is looked up by ARouter path on every draw; if the
 * lookup gives nothing, the icon URLs fall back to empty strings. The status line is chosen in a
 * fixed order, and the spinner starts only while processing and is stopped in every other case, so
 * a reused view does not keep spinning.
 */
package com.sendbird.uikit.internal.ui.messages.transfer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.dm.message.DmCustomizableMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnotro.common.provide.SymbolService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMyTransferMessageComponentBinding
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.ViewUtils
import app.chat.redpacket.parseTransfer
import orderstatus.isFailedRetry
import orderstatus.isProcessing
import androidx.core.content.ContextCompat
import numeric.AmountFormatter

@SuppressLint("ViewConstructor")
class CustomMyTransferMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_other_user_message
) : GroupChannelMessageView(context, attrs, defStyle) {

    override val binding =
        CustomSbViewMyTransferMessageComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * This is the language code of the first configured locale, such as "ja", and it is read fresh
     * on every access.
     */
    private val language
        get() = context.resources.configuration.locales.get(0).language

    override val layout: View get() = binding.root

    private fun drawTransfer(message: BaseMessage) {
        // A DmCustomizableMessage wraps another message, so the transfer is parsed from the inner
        // baseMessage instead.
        val bean = if (message is DmCustomizableMessage) {
            message.baseMessage.parseTransfer()
        } else message.parseTransfer()
        val status = bean.status

        // The safe cast gives null when the route is missing or returns another type, and the ?:
        // fallbacks below handle that case.
        val symbolService = ARouter.getInstance().build("/pulse/service/symbol").navigation() as? SymbolService
        Glide.with(this)
            .load(bean.tokenIcon.ifEmpty { symbolService?.formatSymbol(bean.tokenSymbol) ?: "" })
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)
        Glide.with(this)
            .load(symbolService?.fetchSymbolByChain(bean.chain) ?: "")
            .into((binding.ivChain))

        // For Japanese the nickname goes in the first text view and the fixed label in the second,
        // so the word order swaps.
        if (language == "ja") {
            binding.tvTitleTwo.setText(R.string.pulse_payToUserNameAmount)
            binding.tvTitleOne.text = bean.receiverNickName
        } else {
            binding.tvTitleOne.setText(R.string.pulse_payToUserNameAmount)
            binding.tvTitleTwo.text = bean.receiverNickName
        }
        binding.tvAmount.text = String.format("%s %s", AmountFormatter.format(bean.amount), bean.tokenSymbol)
        // An empty memo falls back to a default "you made a transfer" string.
        binding.tvSubTitle.text =
            bean.memo.ifEmpty { context.getString(R.string.pulse_youMadeTransfer) }

        when {
            // isProcessing is tested before isFailedRetry, so a status that matches both shows as
            // transferring.
            status.isProcessing() -> {
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.startSpinning()
                binding.tvStatus.text = context.getString(R.string.pulse_transferring)
                binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text3_standard1))
            }

            status.isFailedRetry() -> {
                binding.ivStatus.visibility = View.GONE
                binding.ivStatus.stopSpinning()
                binding.tvStatus.text = context.getString(R.string.pulse_failed)
                binding.tvStatus.setTextColor(context.getColor(R.color.pulse_pink1_standard1))
            }

            else -> {
                binding.ivStatus.visibility = View.GONE
                binding.ivStatus.stopSpinning()
                binding.tvStatus.text = context.getString(R.string.pulse_transfer)
                binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text3_standard1))
            }
        }
    }

    override fun drawMessage(
        channel: GroupChannel,
        message: BaseMessage,
        params: MessageListUIParams
    ) {
        val messageGroupType: MessageGroupType = params.getMessageGroupType()
        val succeeded = (message.sendingStatus == SendingStatus.SUCCEEDED)
        val showProfile = isShowProfileAndName(message, params)
        val showMsgTime = succeeded && showProfile

        // With no delegate, isOperator is false; the sender must be non-null because of the !!.
        val isOperator = getCustomGroupDelegate()?.isOperator(message.sender!!.userId) == true
        val isOwner = getCustomGroupDelegate()?.managerUserId == message.sender!!.userId

        // Only the nickname, time and name row are toggled, and no avatar is drawn in this layout.
        binding.tvNickname.visibility = if (showProfile) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (showMsgTime) View.VISIBLE else View.GONE
        binding.layoutItemName.visibility = if (showProfile) View.VISIBLE else View.GONE

        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, getCustomGroupDelegate())
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)

        // In a DM group the role tag is always hidden, whatever the sender's role.
        if (getCustomGroupDelegate()?.isDMGroup() == true) {
            binding.tvRole.visibility = View.GONE
        } else {
            // Owner is checked before operator, so a user who is both gets the owner tag.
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

        drawTransfer(message)
        // The padding scheme is: HEAD gives a sub top and single bottom, BODY gives sub on both
        // sides, TAIL gives a single top and sub bottom, and anything else gives single on both
        // sides.
        val paddingResId = if (messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single
        val paddingTop = resources.getDimensionPixelSize(paddingResId)
        val paddingRes =
            if (messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single
        val paddingBottom = resources.getDimensionPixelSize(paddingRes)
        // The horizontal padding is kept, and only the vertical padding changes with grouping.
        binding.root.setPadding(
            binding.root.paddingLeft,
            paddingTop,
            binding.root.paddingRight,
            paddingBottom
        )
    }

}
