/*
 * Chooses a list view type for a message from a text tag in it, split into "me" and "other"
 * variants by whether MessageUtils.isMine says the current user sent it. getCustomType reads the
 * Sendbird customType, and getDmMessageType reads the type of a DmCustomizableMessage. Both return
 * null when they cannot classify the message, and callers must handle that.
 */
package com.sendbird.uikit.extension

import app.dm.message.DmCustomizableMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.utils.MessageUtils

/**
 * 将[BaseMessage]转为[MessageType]
 */
fun getCustomType(message: BaseMessage): MessageType? {
    // Matching is exact and case-sensitive, so "transfer" falls through to null here.
    // getDmMessageType, by contrast, would accept it.
    when (message.customType){
        "REDPACKET_SHARE" -> {
            return if (MessageUtils.isMine(message))
                MessageType.VIEW_TYPE_RED_PACKET_SHARE_MESSAGE_ME
            else MessageType.VIEW_TYPE_RED_PACKET_SHARE_MESSAGE_OTHER
        }

        "RED_PACKET_CLAIM_SUCCESS" -> return MessageType.VIEW_TYPE_RECEIVE_RED_PACKET_SUC_NOTIFICATION_MESSAGE

        "GROUP_SHARE" -> {
            return if (MessageUtils.isMine(message))
                MessageType.VIEW_TYPE_GROUP_SHARE_MESSAGE_ME
            else MessageType.VIEW_TYPE_GROUP_SHARE_MESSAGE_OTHER
        }

        "RED_PACKET" -> {
            return if (MessageUtils.isMine(message)) MessageType.VIEW_TYPE_RED_PACKET_MESSAGE_ME
            else MessageType.VIEW_TYPE_RED_PACKET_MESSAGE_OTHER
        }

        "COMMAND_MENU" -> return MessageType.VIEW_TYPE_CUSTOM_BOT_MENU
        "SWAP_AUTO" -> {
            // Swap records are drawn only for user messages. A file or admin message with this tag
            // yields null instead of a view type.
            if (message !is UserMessage) return null

            return if (MessageUtils.isMine(message)) MessageType.VIEW_TYPE_CUSTOM_SWAP_RECORD_MESSAGE_ME
            else MessageType.VIEW_TYPE_CUSTOM_SWAP_RECORD_MESSAGE_OTHER
        }
        "TRANSFER" -> {
            return if (MessageUtils.isMine(message)) {
                MessageType.VIEW_TYPE_TRANSFER_MESSAGE_ME
            } else {
                MessageType.VIEW_TYPE_TRANSFER_MESSAGE_OTHER
            }
        }
    }
    // Any other customType, including null, ends here, so the message is left to other type
    // resolution.
    return null
}

/**
 * Unlike getCustomType, this never returns null for a DmCustomizableMessage. Any type it does not
 * recognise falls back to a plain DM user bubble.
 */
fun getDmMessageType(message: BaseMessage): MessageType? {

    if (message !is DmCustomizableMessage) return null
    // Case-insensitive, so "Transfer" and "TRANSFER" both map to the transfer views.
    if ("TRANSFER".equals(message.type, ignoreCase = true)) {
        return if (MessageUtils.isMine(message)) {
            MessageType.VIEW_TYPE_TRANSFER_MESSAGE_ME
        } else {
            MessageType.VIEW_TYPE_TRANSFER_MESSAGE_OTHER
        }
    } else if ("REDPACKET_SHARE".equals(message.type, ignoreCase = true)) {
        return if (MessageUtils.isMine(message)) {
            MessageType.VIEW_TYPE_RED_PACKET_SHARE_MESSAGE_ME
        } else {
            MessageType.VIEW_TYPE_RED_PACKET_SHARE_MESSAGE_OTHER
        }
    } else if ("GROUP_SHARE".equals(message.type, ignoreCase = true)) {
        return if (MessageUtils.isMine(message)) {
            MessageType.VIEW_TYPE_GROUP_SHARE_MESSAGE_ME
        } else {
            MessageType.VIEW_TYPE_GROUP_SHARE_MESSAGE_OTHER
        }
    }

    return if (MessageUtils.isMine(message)) {
        MessageType.VIEW_TYPE_DM_USER_MESSAGE_ME
    } else {
        MessageType.VIEW_TYPE_DM_USER_MESSAGE_OTHER
    }

}
