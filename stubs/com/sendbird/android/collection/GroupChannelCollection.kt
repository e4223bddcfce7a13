// Stand-in for the chat SDK's group channel collection (not served): the user's channel list, paged from the
// in-process chat store and kept current by channel events.
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.message.BaseMessage
import java.util.UUID

class GroupChannelCollection(val query: GroupChannelListQuery) {
    private val key = "GROUP_CHANNEL_COLLECTION_" + UUID.randomUUID()
    private val known = LinkedHashMap<String, GroupChannel>()
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
    val hasMore: Boolean get() = query.hasNext
    /**
     * Keeps channels in the order they were first stored, so channels added by events go to the
     * end and changed channels keep their place. The SDK's collection keeps its list sorted by the
     * query's order instead.
     */
    val channelList: List<GroupChannel> get() = known.values.toList()

    init {
        SendbirdChat.main?.channelManager?.subscribe(key, object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

            override fun onChannelChanged(channel: BaseChannel) {
                val group = channel as? GroupChannel ?: return
                val context = GroupChannelContext(CollectionEventSource.EVENT_CHANNEL_CHANGED)
                val isNew = known.put(group.url, group) == null
                if (isNew && query.params.includeEmpty.not() && group.lastMessage == null) { known.remove(group.url); return }
                if (isNew) groupChannelCollectionHandler?.onChannelsAdded(context, listOf(group))
                else groupChannelCollectionHandler?.onChannelsUpdated(context, listOf(group))
            }

            override fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {
                if (known.remove(channelUrl) != null) {
                    groupChannelCollectionHandler?.onChannelsDeleted(GroupChannelContext(CollectionEventSource.EVENT_CHANNEL_DELETED), listOf(channelUrl))
                }
            }
        })
    }

    fun loadMore(handler: GroupChannelListQueryResultHandler) {
        query.next { channels, e ->
            channels?.forEach { known[it.url] = it }
            handler.onResult(channels, e)
        }
    }

    fun dispose() {
        SendbirdChat.main?.channelManager?.unsubscribe(key)
        groupChannelCollectionHandler = null
    }
}
