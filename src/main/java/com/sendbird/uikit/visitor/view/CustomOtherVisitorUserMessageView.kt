/*
 * Renders one message from another user in the visitor message list. The init block inflates the
 * layout and sets link colors. Each drawMessage call forces the header views visible and fills the
 * official tag, sent time, nickname and avatar through VisitorViewUtils. It then chooses the body
 * text, shows a role tag only for the delegate's manager, and hides the reply, reaction and thread
 * panels. Vertical padding follows the message's place in its group, so grouped messages sit
 * closer together.
 */
package com.sendbird.uikit.visitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewOtherUserMessageComponentBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage
import com.sendbird.uikit.visitor.util.VisitorMessageUtils
import com.sendbird.uikit.visitor.util.VisitorViewUtils

import androidx.core.content.ContextCompat

class CustomOtherVisitorUserMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_other_user_message
) : VisitorGroupMessageView(context, attrs, defStyle) {
    /**
     * Assigned in init rather than at declaration, so layout, which reads binding.root, must stay
     * declared after the init block, because property initializers and init blocks run in source
     * order.
     */
    override val binding: CustomSbViewOtherUserMessageComponentBinding

    /**
     * drawMessage only ever sets this to true and never clears it, so after one unsupported
     * message every later draw on this view shows the unsupported text unless a caller resets it.
     */
    var isUnSupported = false

    init {
        binding = CustomSbViewOtherUserMessageComponentBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.tvMessage.setLinkTextColor(
            ContextCompat.getColor(context, R.color.custom_sb_message_other_text))
        binding.tvMessage.clickedLinkBackgroundColor =
            ContextCompat.getColor(context, R.color.custom_sb_message_other_bg)
    }

    override val layout: View = binding.root

    override fun drawMessage(message: VisitorMessage, params: MessageListUIParams) {
        val messageGroupType = params.messageGroupType
        if(!isUnSupported) isUnSupported = VisitorMessageUtils.isUnSupportMessage(message)

        val isRemovedOrDeleted = ("DELETE" == message.customType) || message.isRemoved
        // With no delegate the left side is null, so any non-null sender id never counts as
        // manager.
        val isManager = customGroupDelegate?.managerUserId == message.senderId

        // These are forced visible on every draw, whatever the group position.
        binding.ivProfileView.visibility = View.VISIBLE
        binding.tvNickname.visibility = View.VISIBLE
        binding.tvSentAt.visibility = View.VISIBLE
        binding.layoutItemName.visibility = View.VISIBLE

        VisitorViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        VisitorViewUtils.drawSentAt(binding.tvSentAt, message, null)
        VisitorViewUtils.drawNickname(binding.tvNickname, message, null, false)
        VisitorViewUtils.drawProfile(binding.ivProfileView, message)

        // Precedence is unsupported first, then removed, then normal text, so a message that is
        // both unsupported and deleted still shows the unsupported text.
        if(isUnSupported) {
            VisitorViewUtils.drawUnsupportedMessage(binding.tvMessage)
        }else if(isRemovedOrDeleted) {
            VisitorViewUtils.drawRemovedMessage(binding.tvMessage)
        }else{
            VisitorViewUtils.drawTextUserMessage(binding.tvMessage, message)
        }

        if(isManager){
            binding.tvRole.visibility = VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
            binding.tvRole.setTextColor(ContextCompat.getColor(context, R.color.pulse_green1))
        }else{
            binding.tvRole.visibility = GONE
        }

            binding.quoteReplyPanel.visibility = GONE
        binding.rvEmojiReactionList.visibility = GONE
        binding.threadInfo.visibility = GONE

        // define paddingVertical known grouping type
        var paddingTop: Int
        var paddingBottom: Int
        // HEAD and BODY get the smaller sub padding on top, while TAIL and BODY get it on the
        // bottom. For example, HEAD gives sub top and single bottom, and TAIL gives single top and
        // sub bottom. Any other type gets single padding on both sides.
        paddingTop = if (messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        } else {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        }
        paddingBottom = if (messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        } else {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        }

        // Only top and bottom change, and the existing left and right padding are kept.
        binding.root.setPadding(
            binding.root.paddingLeft,
            paddingTop,
            binding.root.paddingRight,
            paddingBottom
        )
    }
}
