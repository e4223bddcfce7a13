/*
 * Gives layout helpers for visitor messages. It decides where a message sits in a run from one
 * sender, sizes image thumbnails from the message user's metadata, and flags red-packet custom
 * types.
 */
package com.sendbird.uikit.visitor.util

import android.util.Pair

import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.DateUtils
import com.sendbird.uikit.visitor.bean.VisitorMessage

object VisitorMessageUtils {
    /**
     * Two neighbours break a group when either is missing, has no sender id, or is an admin or
     * timeline message. They also break it when their senders differ or DateUtils reports they
     * were not sent in the same minute.
     */
    private fun isGroupChanged(frontMessage: VisitorMessage?, backMessage: VisitorMessage?): Boolean {
        return frontMessage == null || frontMessage.senderId.isNullOrEmpty() || frontMessage.isAdminMessage() || frontMessage.isTimeLineMessage() || backMessage == null || backMessage.senderId.isNullOrEmpty() || backMessage.isAdminMessage() || backMessage.isTimeLineMessage() || frontMessage.senderId != backMessage.senderId || !DateUtils.hasSameTimeInMinute(
            frontMessage.createdAt,
            backMessage.createdAt
        )
    }

    /**
     * Returns a thumbnail size for balancing aspect ratio
     *
     * @param message [VisitorMessage] VisitorMessage to get thumbnail size
     * @return [Pair] Balanced size of a thumbnail (nullable)
     */
    fun calculateImageThumnailSize(message: VisitorMessage): Pair<Int, Int>? {
        // A missing metadata key yields "", which parseInt rejects. The catch then returns null,
        // as it does for non-numeric values and for non-positive sizes.
        return try {
            var width = Integer.parseInt(message.getMetaValue("KEY_IMAGE_MESSAGE_RAW_WIDTH"))
            var height = Integer.parseInt(message.getMetaValue("KEY_IMAGE_MESSAGE_RAW_HEIGHT"))
            if (width > 0 && height > 0) {
                // Width is clamped to at most twice the height, then height to at most twice the
                // new width. For example, 1000x100 becomes 200x100, and 100x1000 becomes 100x200.
                width = Math.min(width, height * 2)
                height = Math.min(height, width * 2)
                return Pair(width, height)
            }
            null
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Whether the message is a red packet message, which is not supported here
     */
    fun isUnSupportMessage(message: VisitorMessage): Boolean {
        return (message.customType == "RED_PACKET"
                || message.customType == "RED_PACKET_CLAIM_SUCCESS")
    }

    fun getMessageGroupType(
        prevMessage: VisitorMessage?, message: VisitorMessage,
        nextMessage: VisitorMessage?, messageListUIParams: MessageListUIParams
    ): MessageGroupType {
        // With group UI disabled, every message stands alone.
        if (!messageListUIParams.shouldUseMessageGroupUI()) {
            return MessageGroupType.GROUPING_TYPE_SINGLE
        }
        val type = MessageGroupType.GROUPING_TYPE_BODY
        // In reverse layout, the previous message is on the front side and the next message on the
        // back side; otherwise the roles swap. Results: a break on the front only gives HEAD, on
        // the back only gives TAIL, on both gives SINGLE, and on neither gives BODY. For example,
        // in normal layout with the next message from another sender and the previous from the
        // same sender in the same minute, the front breaks and the result is HEAD.
        val groupFront =
            if (messageListUIParams.shouldUseReverseLayout()) isGroupChanged(prevMessage, message)
            else isGroupChanged(message, nextMessage)
        val groupBack =
            if (messageListUIParams.shouldUseReverseLayout()) isGroupChanged(message, nextMessage)
            else isGroupChanged(prevMessage, message)
        if (!groupFront && groupBack) {
            return MessageGroupType.GROUPING_TYPE_TAIL
        }
        if (groupFront && !groupBack) {
            return MessageGroupType.GROUPING_TYPE_HEAD
        }
        if (groupFront) {
            return MessageGroupType.GROUPING_TYPE_SINGLE
        }
        return type
    }
}
