/*
 * Renders a bot menu chat message in three parts: a header with profile, nickname, sent time and
 * official tag; a text body built from the message's JSON data; and a grid of command buttons laid
 * out two per row. drawMessage is the entry point. It sets header visibility, picks the body
 * (unsupported, removed or menu content), calls drawMenuView, then sets vertical padding from the
 * message's group position. The command grid is filled once from customGroupDelegate's command
 * list and kept on later draws. Each button's click hands its MenuType back to
 * customGroupDelegate.execCommand.
 */
package com.sendbird.uikit.internal.ui.messages.bot

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.internal.model.MenuType
import com.sendbird.uikit.internal.ui.messages.GroupChannelMessageView
import com.sendbird.uikit.internal.ui.messages.bot.bean.BotMenuItem
import com.sendbird.uikit.databinding.CustomSbViewBotMenuMessageComponentBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils
import app.util2.JsonUtils
import dimension.dp
import numeric.ClickableSpanBuilder
import numeric.bindClick

/**
 * bot menu消息
 */
internal class CustomBotMenuMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_other_user_message,
) : GroupChannelMessageView(context, attrs, defStyle) {

    /**
     * Inflated and attached to this view at construction, so the init block below can already
     * reach tvMessage.
     */
    override val binding = CustomSbViewBotMenuMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvMessage.apply {
            setLinkTextColor(ContextCompat.getColor(context, R.color.custom_sb_message_other_link_color))
            setClickedLinkBackgroundColor(ContextCompat.getColor(context, R.color.custom_sb_message_other_bg))
            setShowUnderLine(false)
        }
    }

    /**
     * index is the item's position in the whole command list and size is that list's length. An
     * even index that is also the last one sits alone in its row and gets the big background. For
     * example, with size 5, index 4 is big and indices 0 to 3 are small.
     */
    private fun addItemView(index: Int, size: Int, menu: MenuType, parent: LinearLayout) {
        val item = buildMenuView(menu)
        if (index == size - 1 && (index % 2) == 0) {
            item.setBackgroundResource(R.drawable.bg_menu_bot_menu_big)
        } else {
            item.setBackgroundResource(R.drawable.bg_menu_bot_menu_small)
        }
        // Width 0 with weight 1 splits the row evenly between two buttons, and lets a lone last
        // button fill the whole row.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.weight = 1f
        // Odd indices are the right-hand button of a row, so the 4dp left margin is the gap
        // between the pair.
        if (index % 2 == 1) {
            layoutParams.leftMargin = 4f.dp
        }
        parent.addView(item, layoutParams)
    }

    /**
     * Builds a centered 14sp text button showing menu.text. If customGroupDelegate is null, the
     * click does nothing.
     */
    private fun buildMenuView(menu: MenuType): View {
        val ret = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
            setTextColor(context.getColor(R.color.pulse_text1))
            text = menu.text
        }
        ret.bindClick {
            customGroupDelegate?.execCommand(context, menu)
        }
        return ret
    }

    /**
     * Parses message.data into BotMenuItem and replaces every "#{i}" in content with params[i],
     * case-sensitively. For example, content "Try #{0} or #{1}" with params ["/a", "/b"] becomes
     * "Try /a or /b". Each param string is then passed to applyColor with the green color.
     */
    private fun drawMenuContent(message: BaseMessage) {
        val bean = JsonUtils.fromJson(message.data, BotMenuItem::class.java)
        var t = bean.content
        for ((i, p) in bean.params.withIndex()) {
            t = t.replace("#{$i}", p, false)
        }

        val content: SpannableString = ClickableSpanBuilder.buildSpannable(t)
        bean.params.forEach { p ->
            ClickableSpanBuilder.applyColor(content, p, context.getColor(R.color.pulse_green1))
        }

        binding.tvMessage.text = content
    }

    /**
     * Returns at once if the grid already has rows, so the command list is read only on the first
     * draw. A later change to that list does not reach this view.
     */
    private fun drawMenuView() {
        binding.gridMenu.apply {
            if (childCount != 0) {
                return
            }
            visibility = View.VISIBLE
        }

        // With no delegate or an empty list, the grid is made visible but stays empty.
        val menuList = customGroupDelegate?.getCommandList() ?: emptyList()
        // Each step builds one row from items i and i+1. i / 2 is the row number, and rows after
        // the first get a 4dp top margin. For example, 5 items give rows {0,1}, {2,3}, {4}.
        for (i in menuList.indices step 2) {
            val tmp = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                36f.dp
            )
            if ((i / 2) != 0) {
                layoutParams.topMargin = 4f.dp
            }
            binding.gridMenu.addView(tmp, layoutParams)
            addItemView(i, menuList.size, menuList[i], tmp)

            if (i + 1 < menuList.size) {
                addItemView(i + 1, menuList.size, menuList[i + 1], tmp)
            }
        }
    }

    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        val groupType = params.messageGroupType
        val isUnSupportMessage = MessageUtils.isUnSupport(message)
        val isRemoveMessage = MessageUtils.isRemoved(message)
        // The sent time needs a successful send and a visible profile and name.
        val isShowTimeAndProfile = message.sendingStatus == SendingStatus.SUCCEEDED
        val isShowProfileAndName = isShowProfileAndName(message, params)

        binding.ivProfileView.visibility = if (isShowProfileAndName) View.VISIBLE else View.GONE
        binding.tvNickname.visibility = if (isShowProfileAndName) View.VISIBLE else View.GONE
        binding.tvSentAt.visibility = if (isShowTimeAndProfile && isShowProfileAndName) View.VISIBLE else View.GONE
        // invisible itemName if profile or/and name view is gone
        binding.layoutItemName.visibility = if (isShowProfileAndName) View.VISIBLE else View.GONE
        ViewUtils.drawOfficialTag(binding.ivOfficialTag, message, customGroupDelegate)
        ViewUtils.drawProfile(binding.ivProfileView, message)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)

        // Unsupported is checked before removed, and only a normal message gets the menu body. Its
        // text color is set after the content is drawn.
        when {
            isUnSupportMessage -> {
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
                ViewUtils.drawUnsupportedMessage(binding.tvMessage, message)
            }

            isRemoveMessage -> {
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text4))
                ViewUtils.drawRemovedMessage(binding.tvMessage, message)
            }

            else -> {
                drawMenuContent(message)
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.pulse_text1))
            }
        }
        // The command grid is drawn in every branch, including unsupported and removed messages.
        drawMenuView()

        // HEAD and BODY use the sub padding on top, while TAIL and BODY use it at the bottom; any
        // other type uses the single padding on both sides. For example, HEAD gives top sub and
        // bottom single.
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
