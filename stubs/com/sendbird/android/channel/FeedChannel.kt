// Stand-in for the chat SDK's feed (notification) channel (not served): a feed view over a group channel.
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext

class FeedChannel internal constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) :
    BaseChannel(context, channelManager, obj) {
    override val channelType: ChannelType get() = ChannelType.FEED
    val groupChannel: GroupChannel = GroupChannel(context, channelManager, obj)
    val lastMessage get() = groupChannel.lastMessage
    /** Whether the feed offers filtering its notifications by category. */
    val isCategoryFilterEnabled: Boolean = obj.get("is_category_filter_enabled")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
}
