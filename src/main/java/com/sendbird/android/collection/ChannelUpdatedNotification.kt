/*
 * Tells a collection handler its channel was updated. A message handler is paired with a
 * GroupChannel context and a notification handler with a FeedChannel context.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelUpdatedNotification(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource
) : Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> {
                // A channel whose type does not match the handler's kind is dropped silently.
                // After this check, the smart cast lets the channel be passed as GroupChannel.
                if (channel !is GroupChannel) return@invoke
                it.onChannelUpdated(GroupChannelContext(collectionEventSource), channel)
            }
            is NotificationCollectionHandler -> {
                // Same rule for notification handlers: only a FeedChannel is passed on.
                if (channel !is FeedChannel) return@invoke
                it.onChannelUpdated(FeedChannelContext(collectionEventSource), channel)
            }
        }
    }
}
