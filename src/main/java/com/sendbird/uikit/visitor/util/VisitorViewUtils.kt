/*
 * Writes visitor message data into Android views. It covers the nickname and sent time styled by
 * MessageUIConfig, the official badge, the profile image, the removed and unsupported placeholder
 * texts, the plain message text and the image thumbnail. The methods taking a nullable message
 * return before touching the view when it is null, so the view keeps whatever it showed before.
 * With a null uiConfig, text is set unstyled.
 */
package com.sendbird.uikit.visitor.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sendbird.uikit.R
import com.sendbird.uikit.custom.CustomGroupDelegate
import com.sendbird.uikit.custom.SocialProfileLoader
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView
import com.sendbird.uikit.model.MessageUIConfig
import com.sendbird.uikit.utils.DateUtils
import com.sendbird.uikit.utils.ViewUtils
import com.sendbird.uikit.visitor.bean.VisitorMessage


object VisitorViewUtils {
    /**
     * Styles the whole nickname as spans before setting it. The operator config takes priority,
     * then the current user's config, then the other-user config.
     */
    fun drawNickname
                (
        tvNickname: TextView,
        message: VisitorMessage?,
        uiConfig: MessageUIConfig?,
        isOperator: Boolean
    ) {
        message ?: return
        val context = tvNickname.context
        val nickname = message.getSenderNickName(context)
        val nicknameSpannableString = SpannableString(nickname)
        uiConfig?.also {
            // Inside this block, `message` is the Boolean ownership flag and shadows the
            // parameter.
            val message = message.isMine()
            val textUIConfig = if (isOperator) it.operatorNicknameTextUIConfig
            else if (message) it.myNicknameTextUIConfig else it.otherNicknameTextUIConfig

            textUIConfig.bind(
                tvNickname.context, nicknameSpannableString, 0, nicknameSpannableString.length
            )
        }
        tvNickname.text = nicknameSpannableString

    }


    /**
     * The badge is hidden when the delegate is null. A null message sends "" as the sender id to
     * isOfficialUser.
     */
    fun drawOfficialTag(imageView: ImageView, message: VisitorMessage?, customGroupDelegate: CustomGroupDelegate?) {
        (customGroupDelegate?.isOfficialUser(message?.senderId ?: "") ?: false).also {
            imageView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }


    fun drawProfile(ivProfile: ImageView, message: VisitorMessage?) {
        message ?: return
        val profileUrl = message.getSenderProfileUrl()
        // The same sender URL is passed as both the url and the plainUrl; a missing user gives "".
        drawProfile(ivProfile, profileUrl, profileUrl)
    }

    fun drawRemovedMessage(textView: TextView) {
        val context = textView.context
        val removeMessage = context.getString(R.string.pulse_remove_msg_hint)
        val removeMessageStandards = context.getString(R.string.pulse_remove_dute_standards)
        // trimIndent strips the shared indent and the blank first and last lines, leaving the
        // hint, a newline, then the standards text.
        val removeMessageExplain = """
             $removeMessage
             $removeMessageStandards
             """.trimIndent()
        val span = SpannableString(removeMessageExplain)
        // Only the first line is bolded, since the span ends at the hint's length.
        span.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            removeMessage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = span
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_h4))
    }

    fun drawSentAt(tvSentAt: TextView, message: VisitorMessage?, uiConfig: MessageUIConfig?) {
        message ?: return
        // createdAt is formatted by DateUtils.formatTime, and the mine or other sent-at config
        // styles the full string.
        val timeText =
            SpannableString(
                DateUtils.formatTime(
                    tvSentAt.context,
                    message.createdAt
                )
            )
        uiConfig?.also {
            val textUIConfig =
                if (message.isMine()) it.mySentAtTextUIConfig
                else it.otherSentAtTextUIConfig
            textUIConfig.bind(
                tvSentAt.context, timeText, 0, timeText.length
            )
        }
        tvSentAt.text = timeText
    }

    fun drawTextUserMessage(textView: TextView, message: VisitorMessage?) {
        // Non-user messages, such as file messages, leave the text view unchanged.
        if (message == null || !message.isUserMessage()) return
        textView.text = message.message
    }

    fun drawThumbnail(view: RoundCornerView, message: VisitorMessage) {
        // The file URL serves as both URLs. A missing file gives "" for the URL and type. The size
        // comes from calculateImageThumnailSize and is null when metadata lacks valid dimensions.
        ViewUtils.drawThumbnail(
            view,
            message.reqId,
            message.file?.url ?: "",
            message.file?.url ?: "",
            message.file?.type ?: "",
            VisitorMessageUtils.calculateImageThumnailSize(message),
            emptyList(),
            null,
            R.dimen.sb_size_48
        )
    }

    /**
     * Shows one fixed string resource whatever the message is.
     */
    fun drawUnsupportedMessage(textView: TextView) {
        val context = textView.context
        val tvPlaceHolder = context.getString(R.string.pulse_group_join_group_to_view)
        textView.text = tvPlaceHolder
    }

    fun drawProfile(ivProfile: ImageView, url: String?, plainUrl: String?) {
        SocialProfileLoader.drawProfile(ivProfile, url, plainUrl, true)
    }

}
