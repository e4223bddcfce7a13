/*
 * Draws the current user's text message in the visitor message list. The init block colors links
 * and builds three text configs from one text appearance. drawMessage fills the header, picks the
 * body text, hides the reply, reaction and thread widgets, and sets vertical padding from the
 * message's place in its group. The isUnSupported flag carries over between drawMessage calls on
 * the same view.
 */
package com.sendbird.uikit.visitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.sendbird.android.user.User
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMyUserMessageComponentBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.TextUIConfig
import com.sendbird.uikit.visitor.bean.VisitorMessage
import com.sendbird.uikit.visitor.util.VisitorMessageUtils
import com.sendbird.uikit.visitor.util.VisitorViewUtils
import androidx.core.content.ContextCompat

/**
 * A view to display the user's user message.
 */
class CustomMyVisitorUserMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.sb_widget_my_user_message
) : VisitorGroupMessageView(context, attrs, defStyleAttr) {
    override val binding: CustomSbViewMyUserMessageComponentBinding = CustomSbViewMyUserMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)
    private val translateTextUIConfig: TextUIConfig
    private val mentionTextUIConfig: TextUIConfig
    private val contentTextUIConfig: TextUIConfig
    var mentionClickListener: OnItemClickListener<User>? = null
    /**
     * Once true, it stays true for every later message this view draws, since drawMessage only
     * sets it while it is false; only outside code can clear it.
     */
    var isUnSupported: Boolean = false

    init {
        binding.tvMessage.setLinkTextColor(ContextCompat.getColor(context, R.color.custom_sb_message_me_text))
        binding.tvMessage.setClickedLinkBackgroundColor(ContextCompat.getColor(context, R.color.custom_sb_message_me_bg))

        val sbTextAppearanceMessage = R.style.CustomSbMsgContent

        // All three configs are built from the same CustomSbMsgContent appearance, so they start
        // out identical.
        contentTextUIConfig = TextUIConfig.Builder(context, sbTextAppearanceMessage).build()
        mentionTextUIConfig = TextUIConfig.Builder(context, sbTextAppearanceMessage).build()
        translateTextUIConfig = TextUIConfig.Builder(context, sbTextAppearanceMessage).build()
    }

    override fun drawMessage(message: VisitorMessage, params: MessageListUIParams) {
        val messageGroupType = params.messageGroupType

        // For example, if an unsupported message is drawn and then a plain text one, the flag is
        // still true and the second message also shows the unsupported text.
        if (!isUnSupported) isUnSupported = VisitorMessageUtils.isUnSupportMessage(message)

        // Either the DELETE custom type or the removed flag is enough to count as removed.
        val isRemoved = "DELETE" == message.customType || message.isRemoved
        // With no delegate the left side is null, so the tag then shows only when senderId is null
        // too.
        val isManager = getCustomGroupDelegate()?.managerUserId == message.senderId

        binding.tvSentAt.visibility = View.VISIBLE
        binding.tvNickname.visibility = View.VISIBLE
        binding.layoutItemName.visibility = View.VISIBLE

        VisitorViewUtils.drawOfficialTag(binding.ivOfficialTag, message, getCustomGroupDelegate())
        VisitorViewUtils.drawSentAt(binding.tvSentAt, message, null)
        VisitorViewUtils.drawNickname(binding.tvNickname, message, null, false)

        // Add role tag.
        if (isManager) {
            binding.tvRole.visibility = View.VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
            binding.tvRole.setBackgroundResource(R.drawable.custom_msg_role_owner_tag_bg)
            binding.tvRole.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.pulse_green1
                )
            )
        } else {
            // Hidden explicitly so that a tag shown for an earlier manager message does not stay
            // when this view draws another sender.
            binding.tvRole.visibility = View.GONE
        }

        // Unsupported wins over removed, and removed wins over the text, so a removed unsupported
        // message shows the unsupported text.
        if (isUnSupported) {
            VisitorViewUtils.drawUnsupportedMessage(binding.tvMessage)
        } else if (isRemoved) {
            VisitorViewUtils.drawRemovedMessage(binding.tvMessage)
        } else {
            VisitorViewUtils.drawTextUserMessage(binding.tvMessage, message)
        }

        binding.quoteReplyPanel.visibility = View.GONE
        binding.rvEmojiReactionList.visibility = View.GONE
        binding.threadInfo.visibility = View.GONE

        // Top padding uses the smaller sub size for HEAD and BODY, and bottom padding does so for
        // TAIL and BODY. HEAD gets sub above and single below, TAIL gets single above and sub
        // below, BODY gets sub on both sides, and any other type gets single on both.
        val sbMsgPaddingVertical = if (messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        } else {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        }
        val sbMsgPaddingVerticalBot = if (messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        } else {
            resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        }
        binding.root.setPadding(binding.root.paddingLeft, sbMsgPaddingVertical, binding.root.paddingRight, sbMsgPaddingVerticalBot)
    }

    override val layout: View get() = binding.root
}
