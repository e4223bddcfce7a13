/*
 * Renders a chat row for a transfer message sent by another user. drawMessage sets the sender's
 * avatar, nickname, sent time and official tag, and picks an owner or moderator badge from
 * customGroupDelegate. It then calls drawTransfer and finally sets the vertical padding from the
 * message's grouping position. drawTransfer parses the transfer data, loads token and chain icons
 * through a routed SymbolService, and fills in the title, amount, memo and status. Each role and
 * status branch sets visibility, text and colour explicitly, so a later bind never keeps values
 * from an earlier one.
 */
package com.sendbird.uikit.internal.ui.messages.transfer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.chat.redpacket.parseTransfer
import app.dm.message.DmCustomizableMessage
import orderstatus.isFailedRetry
import orderstatus.isProcessing
import app.util2.StringUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnotro.common.provide.SymbolService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewOtherTransferMessageComponentBinding
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.ViewUtils
import androidx.core.content.ContextCompat
import numeric.AmountFormatter
import text.truncate

class CustomOtherTransferMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_other_user_message,
) : GroupChannelMessageView(context, attrs, defStyle) {
    /**
     * Inflated with attachToParent true, so the component layout becomes a child of this view, and
     * layout returns its root.
     */
    override val binding = CustomSbViewOtherTransferMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)

    override val layout: View
        get() = binding.root

    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        val messageGroupType = params.messageGroupType
        val isSentSucceed = message.sendingStatus == SendingStatus.SUCCEEDED
        val showProfileAndName = isShowProfileAndName(message, params)
        // The sent time shows only for a succeeded message whose profile is shown, so a pending or
        // failed message shows avatar and name but no time.
        val shouldUpdateProfilesAndName = isSentSucceed && showProfileAndName

        // sender!! throws if the message has no sender; with a null customGroupDelegate the check
        // yields false.
        val isOperator = customGroupDelegate?.isOperator(message.sender!!.userId) == true
        val isOwner = customGroupDelegate?.managerUserId == message.sender!!.userId

        binding.ivProfileView.isVisible = showProfileAndName
        binding.tvNickname.isVisible = showProfileAndName
        binding.tvSentAt.isVisible = shouldUpdateProfilesAndName
        binding.layoutItemName.isVisible = showProfileAndName

        // 官方认证标识
        ViewUtils.drawOfficialTag(
            binding.ivOfficialTag,
            message,
            customGroupDelegate
        )
        // 头像
        ViewUtils.drawProfile(binding.ivProfileView, message)
        // 昵称
        ViewUtils.drawNickname(
            binding.tvNickname,
            message,
            null,
            false
        )
        // 发送时间
        ViewUtils.drawSentAt(
            binding.tvSentAt,
            message,
            null
        )
        // DM groups never show a role badge, whatever the sender's role.
        if (customGroupDelegate?.isDMGroup() == true) {
            binding.tvRole.isVisible = false
        } else {
            // The owner branch is tested first, so a sender who is both owner and operator gets
            // only the owner badge.
            when {
                // 群主
                isOwner -> {
                    binding.tvRole.isVisible = true
                    binding.tvRole.setText(R.string.pulse_lord)
                    binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
                    binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_green1))
                }

                // 管理员
                isOperator -> {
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
        // 转账
        drawTransfer(message)

        // Tighter padding joins grouped rows: HEAD gets a sub top and single bottom, BODY gets sub
        // on both, TAIL gets single top and sub bottom, and any other type gets single on both.
        binding.root.setPadding(
            binding.root.paddingLeft,
            resources.getDimensionPixelSize(if (messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single),
            binding.root.paddingRight,
            resources.getDimensionPixelSize(if (messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) R.dimen.custom_sb_msg_padding_vertical_sub else R.dimen.custom_sb_msg_padding_vertical_single)
        )
    }

    //------------------ 转账 ---------------------//
    private fun drawTransfer(message: BaseMessage) {
        // A DmCustomizableMessage wraps another message, so the transfer is parsed from its inner
        // baseMessage.
        val bean = if (message is DmCustomizableMessage) {
            message.baseMessage.parseTransfer()
        } else {
            message.parseTransfer()
        }
        val status = bean.status

        // The service is looked up by route on every draw; the safe cast leaves it null if the
        // route gives no SymbolService, and both icon loads then fall back to an empty string.
        val service = ARouter.getInstance().build("/pulse/service/symbol").navigation() as? SymbolService

        // symbol
        Glide.with(this).load(
            bean.tokenIcon.ifEmpty { service?.formatSymbol(bean.tokenSymbol) ?: "" }
        )
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)

        // chain图标
        Glide.with(this)
            .load(service?.fetchSymbolByChain(bean.chain) ?: "")
            .into(binding.ivChain)
        // 语言
        val lang = getLanguage()
        // For Japanese the nickname and the label swap text views, so the name comes first; every
        // other language puts the label first.
        if (lang == "ja") {
            binding.tvTitleTwo.setText(R.string.pulse_payToUserNameAmount)
            binding.tvTitleOne.text = bean.receiverNickName
        } else {
            binding.tvTitleOne.setText(R.string.pulse_payToUserNameAmount)
            binding.tvTitleTwo.text = bean.receiverNickName
        }
        // 金额
        binding.tvAmount.text = "${AmountFormatter.format(bean.amount)} ${bean.tokenSymbol}"
        // 备注
        binding.tvSubTitle.text = bean.memo.ifEmpty {
            // With no memo, the fallback text uses the sender's nickname cut to 12 characters with
            // no suffix, or an empty name if the sender or nickname is null.
            StringUtils.getFormattedString(
                R.string.pulse_madeTransfer,
                (message.sender?.nickname ?: "")
                    .truncate(12, suffix = null)
            )
        }

        when {
            // Processing is tested before failed-retry, and only this branch shows and spins the
            // status icon; the other branches hide it and stop the spin.
            status.isProcessing() -> {
                // 转账中
                binding.ivStatus.isVisible = true
                binding.ivStatus.startSpinning()
                binding.tvStatus.text = context.getString(R.string.pulse_transferring)
                binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text3_standard1))
            }

            status.isFailedRetry() -> {
                // 失败
                binding.ivStatus.isVisible = false
                binding.ivStatus.stopSpinning()
                binding.tvStatus.text = context.getString(R.string.pulse_failed)
                binding.tvStatus.setTextColor(context.getColor(R.color.pulse_pink1_standard1))
            }

            else -> {
                // 转账
                binding.ivStatus.isVisible = false
                binding.ivStatus.stopSpinning()
                binding.tvStatus.text = context.getString(R.string.pulse_transfer)
                binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text3_standard1))
            }
        }
    }

    private fun getLanguage(): String {
        // Uses the first locale of the current configuration, so the check above compares only its
        // language code, such as "ja".
        return context.resources.configuration.getLocales()[0].language
    }
}
