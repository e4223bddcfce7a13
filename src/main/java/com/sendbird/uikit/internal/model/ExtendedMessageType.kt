/*
 * Maps a message's extended data to a notification view type.
 */
package com.sendbird.uikit.internal.model

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.internal.extensions.toStringMap
import org.json.JSONException
import org.json.JSONObject

internal enum class ExtendedMessageType(val value: String) {
    Notification("0");

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun from(message: BaseMessage): MessageType? {
            // A missing "sub_type" or "sub_data" means there is no extended type, so the result is
            // null.
            val subType = message.extendedMessage["sub_type"]
            val subData = message.extendedMessage["sub_data"]
            if (subData == null || subType == null) return null

            // Malformed sub_data throws JSONException instead of returning null.
            val jsonObject = JSONObject(subData)
            val extendedMap = jsonObject.toStringMap()
            val channelType = extendedMap["channel_type"]
            // An unknown sub_type matches no constant and gives null, while "0" selects
            // Notification.
            return when (values().firstOrNull { it.value == subType }) {
                Notification -> {
                    // Only a feed "channel_type" gives the feed type; a missing or any other value
                    // gives chat.
                    when (channelType) {
                        ChannelType.FEED.value -> MessageType.VIEW_TYPE_FEED_NOTIFICATION
                        else -> MessageType.VIEW_TYPE_CHAT_NOTIFICATION
                    }
                }

                else -> null
            }
        }
    }
}
