/*
 * Captures a GroupChannel's creation time, last message, name and URL as a data-class value, built
 * by from() reading those four properties.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String
) {
    companion object {
        fun from(groupChannel: GroupChannel): GroupChannelSortData {
            return GroupChannelSortData(
                createdAt = groupChannel.createdAt,
                lastMessage = groupChannel.lastMessage,
                name = groupChannel.name,
                url = groupChannel.url
            )
        }
    }

    override fun toString(): String {
        // Overrides the data-class string so the last message shows only its summarizedToString()
        // form, or null when absent.
        return "GroupChannelSortData(createdAt=$createdAt, lastMessage=${lastMessage?.summarizedToString()}, name='$name', url='$url')"
    }
}
