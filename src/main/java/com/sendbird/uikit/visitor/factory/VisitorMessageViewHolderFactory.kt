/*
 * Classifies visitor messages into integer view types and builds the view holder for each type.
 * getMessageType checks a message's admin status, customType, type string, file MIME type and
 * sender, and returns either a MessageType value or TYPE_MESSAGE_VISITOR_TIPS. createViewHolder
 * later receives that integer, handles the tips code itself, converts the rest with
 * MessageType.from and delegates to createViewHolderCustom. Any type without a branch there falls
 * back to a user-message holder flagged unsupported, so a holder is always returned. The two
 * methods must change together: a new type returned by getMessageType needs a branch here, or it
 * renders as unsupported.
 */
package com.sendbird.uikit.visitor.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.databinding.CustomSbViewMyVisitorFileImageMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherVisitorFileImageMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewOtherVisitorUserMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewVisitorAdminMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewVisitorMyUserMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewVisitorTimeLineMessageBinding
import com.sendbird.uikit.databinding.CustomSbViewVisitorTipsMessageBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage
import com.sendbird.uikit.visitor.util.TYPE_MESSAGE_VISITOR_TIPS
import com.sendbird.uikit.visitor.util.isAdminMessage
import com.sendbird.uikit.visitor.util.isFileMessage
import com.sendbird.uikit.visitor.util.isMine
import com.sendbird.uikit.visitor.util.isTimeLineMessage
import com.sendbird.uikit.visitor.util.isTipsMessage
import com.sendbird.uikit.visitor.util.isUserMessage
import com.sendbird.uikit.visitor.viewholder.CustomAdminMessageVisitorViewHolder
import com.sendbird.uikit.visitor.viewholder.CustomMyImageFileMessageVisitorViewHolder
import com.sendbird.uikit.visitor.viewholder.CustomOtherImageFileMessageVisitorViewHolder
import com.sendbird.uikit.visitor.viewholder.CustomOtherVisitorUserMessageViewHolder
import com.sendbird.uikit.visitor.viewholder.CustomTimelineVisitorViewHolder
import com.sendbird.uikit.visitor.viewholder.CustomTipsVisitorViewHolder
import com.sendbird.uikit.visitor.viewholder.MyCustomUserMessageVisitorViewHolder
import com.sendbird.uikit.visitor.viewholder.VisitorMessageViewHolder

import java.util.Locale

object VisitorMessageViewHolderFactory {

    /**
     * Inflates the binding for one MessageType without attaching it to the parent and wraps it in
     * the matching holder. It returns null for any type it does not list, which lets
     * createViewHolder choose the unsupported fallback.
     */
    private fun createViewHolderCustom(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: MessageType,
        messageListUIParams: MessageListUIParams
    ): VisitorMessageViewHolder? {
        return when (viewType) {
            MessageType.VIEW_TYPE_USER_MESSAGE_ME -> {
                val binding = CustomSbViewVisitorMyUserMessageBinding.inflate(inflater, parent, false)
                MyCustomUserMessageVisitorViewHolder(binding, messageListUIParams)
            }
            MessageType.VIEW_TYPE_USER_MESSAGE_OTHER -> {
                val binding = CustomSbViewOtherVisitorUserMessageBinding.inflate(inflater, parent, false)
                CustomOtherVisitorUserMessageViewHolder(binding, messageListUIParams)
            }

            MessageType.VIEW_TYPE_ADMIN_MESSAGE -> {
                val binding = CustomSbViewVisitorAdminMessageBinding.inflate(inflater, parent, false)
                CustomAdminMessageVisitorViewHolder(binding, messageListUIParams)
            }
            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME -> {
                val binding = CustomSbViewMyVisitorFileImageMessageBinding.inflate(inflater, parent, false)
                CustomMyImageFileMessageVisitorViewHolder(binding, messageListUIParams)
            }
            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER -> {
                val binding = CustomSbViewOtherVisitorFileImageMessageBinding.inflate(inflater, parent, false)
                CustomOtherImageFileMessageVisitorViewHolder(binding, messageListUIParams)
            }
            MessageType.VIEW_TYPE_TIME_LINE -> {
                val binding = CustomSbViewVisitorTimeLineMessageBinding.inflate(inflater, parent, false)
                CustomTimelineVisitorViewHolder(binding, messageListUIParams)
            }

            // Generic file, video and multiple-file messages from the current user get no
            // dedicated layout; they reuse the plain user-message binding and holder.
            MessageType.VIEW_TYPE_FILE_MESSAGE_ME,
            MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_ME,
            MessageType.VIEW_TYPE_MULTIPLE_FILES_MESSAGE_ME -> {
                val binding = CustomSbViewVisitorMyUserMessageBinding.inflate(inflater, parent, false)
                MyCustomUserMessageVisitorViewHolder(binding, messageListUIParams)
            }
            // The same reuse applies to other users' file messages, through the "other"
            // user-message layout.
            MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER,
            MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER,
            MessageType.VIEW_TYPE_MULTIPLE_FILES_MESSAGE_OTHER -> {
                val binding = CustomSbViewOtherVisitorUserMessageBinding.inflate(inflater, parent, false)
                CustomOtherVisitorUserMessageViewHolder(binding, messageListUIParams)
            }

            else -> null
        }
    }

    /**
     * A message counts as unknown when customType is non-empty and is not exactly "DELETE",
     * "UNPIN_MESSAGE" or "PIN_MESSAGE". For example, "RED_PACKET" is unknown, while "" and
     * "PIN_MESSAGE" are not. The comparison is case-sensitive, so "delete" is unknown.
     */
    private fun isMessageUnknown(message: VisitorMessage): Boolean {
        return message.customType.isNotEmpty() && !message.customType
                .equals("DELETE") && !message.customType
                .equals("UNPIN_MESSAGE") && !message.customType
                .equals("PIN_MESSAGE")
    }

    fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
        messageListUIParams: MessageListUIParams
    ): VisitorMessageViewHolder {
        // The tips code is a module constant rather than a MessageType value, so it has to be
        // caught before MessageType.from.
        if (viewType == TYPE_MESSAGE_VISITOR_TIPS) {
            val binding = CustomSbViewVisitorTipsMessageBinding.inflate(inflater, parent, false)
            return CustomTipsVisitorViewHolder(binding, messageListUIParams)
        }

        val messageType = MessageType.from(viewType)
        // In the fallback, VIEW_TYPE_UNKNOWN_MESSAGE_ME gets the "my" layout. Every other
        // unhandled type, including VIEW_TYPE_UNKNOWN_MESSAGE_OTHER, gets the "other" layout, and
        // both are marked with setUnsupported(true).
        return createViewHolderCustom(inflater, parent, messageType, messageListUIParams) ?: when (messageType) {
            MessageType.VIEW_TYPE_UNKNOWN_MESSAGE_ME -> {
                val binding = CustomSbViewVisitorMyUserMessageBinding.inflate(inflater, parent, false)
                MyCustomUserMessageVisitorViewHolder(binding, messageListUIParams).also { it.setUnsupported(true) }
            }
            else -> {
                val binding = CustomSbViewOtherVisitorUserMessageBinding.inflate(inflater, parent, false)
                CustomOtherVisitorUserMessageViewHolder(binding, messageListUIParams).also { it.setUnsupported(true) }
            }
        }
    }

    /**
     * Branch order decides the result. Admin messages win even when they carry a custom type. Any
     * unknown customType is checked next, so it hides an otherwise normal MESG, FILE, TIMELINE or
     * TIPS type.
     */
    fun getMessageType(message: VisitorMessage): Int {
        return when {
            message.isAdminMessage() -> MessageType.VIEW_TYPE_ADMIN_MESSAGE.value
            isMessageUnknown(message) -> {
                if (message.isMine) MessageType.VIEW_TYPE_UNKNOWN_MESSAGE_ME.value
                else MessageType.VIEW_TYPE_UNKNOWN_MESSAGE_OTHER.value
            }
            message.isUserMessage() -> {
                if (message.isMine()) MessageType.VIEW_TYPE_USER_MESSAGE_ME.value
                else MessageType.VIEW_TYPE_USER_MESSAGE_OTHER.value
            }
            message.isFileMessage() -> {
                // A missing file or MIME type becomes "" and lands in the generic file branch. The
                // type is lowercased before matching. Traces: "image/png" gives IMAGE_ME or
                // IMAGE_OTHER. "image/svg+xml" contains "image" but ends with "svg+xml", so it
                // gives FILE_MESSAGE_ME or FILE_MESSAGE_OTHER. "video/mp4" also gives the generic
                // FILE type.
                val type = message.file?.type ?: ""
                val lowerCaseType = type.lowercase(Locale.getDefault())
                (if (lowerCaseType.contains("image")) {
                    if (lowerCaseType.endsWith("svg") || lowerCaseType.endsWith("svg+xml")) {
                        if (message.isMine()) MessageType.VIEW_TYPE_FILE_MESSAGE_ME
                        else MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER
                    } else if (message.isMine()) MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME
                    else MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER
                } else {
                    if (message.isMine()) MessageType.VIEW_TYPE_FILE_MESSAGE_ME
                    else MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER
                }).value
            }
            // Timeline and tips compare the same type string as the user and file checks, so they
            // never overlap with those branches.
            message.isTimeLineMessage() -> MessageType.VIEW_TYPE_TIME_LINE.value
            message.isTipsMessage() -> TYPE_MESSAGE_VISITOR_TIPS
            else -> {
                // Any other type string falls here as unknown, and createViewHolder renders it as
                // an unsupported message.
                if (message.isMine()) MessageType.VIEW_TYPE_UNKNOWN_MESSAGE_ME.value
                else MessageType.VIEW_TYPE_UNKNOWN_MESSAGE_OTHER.value
            }
        }
    }
}
