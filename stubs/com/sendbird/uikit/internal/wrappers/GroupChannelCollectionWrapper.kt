// Stand-in for the chat UIKit's wrapper around the SDK's channel list collection (not served).
package com.sendbird.uikit.internal.wrappers

import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelListQueryResultHandler

interface GroupChannelCollectionWrapper {
    val hasMore: Boolean
    fun loadMore(handler: GroupChannelListQueryResultHandler)
    fun setGroupChannelCollectionHandler(handler: GroupChannelCollectionHandler?)
    fun dispose()
}

class GroupChannelCollectionImpl(query: GroupChannelListQuery) : GroupChannelCollectionWrapper {
    private val collection = GroupChannelCollection(query)

    override val hasMore: Boolean get() = collection.hasMore

    override fun loadMore(handler: GroupChannelListQueryResultHandler) = collection.loadMore(handler)

    override fun setGroupChannelCollectionHandler(handler: GroupChannelCollectionHandler?) {
        collection.groupChannelCollectionHandler = handler
    }

    override fun dispose() = collection.dispose()
}
