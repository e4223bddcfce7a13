/*
 * Callback object that tells a collection handler its channel was deleted. Message handlers get a
 * group-channel context and notification handlers get a feed-channel context.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelDeletedNotification(
    private val collectionEventSource: CollectionEventSource,
    private val channelUrl: String
) : Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        // A handler of any other kind falls through the when and is not called.
        when (it) {
            is MessageCollectionHandler -> it.onChannelDeleted(
                GroupChannelContext(collectionEventSource),
                channelUrl
            )
            is NotificationCollectionHandler -> it.onChannelDeleted(
                FeedChannelContext(collectionEventSource),
                channelUrl
            )
        }
    }
}
