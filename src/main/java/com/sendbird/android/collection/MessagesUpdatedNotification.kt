/*
 * Delivers a messages-updated event to one collection handler, choosing the context by handler
 * kind. Message handlers need a GroupChannel and notification handlers need a FeedChannel.
 * Otherwise the call returns without notifying anyone, and an unrecognized handler kind is
 * skipped.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class MessagesUpdatedNotification(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> {
                if (channel !is GroupChannel) return@invoke
                // The sending status comes only from the first message, so the list must not be
                // empty when this handler kind is reached.
                it.onMessagesUpdated(
                    MessageContext(collectionEventSource, messages[0].sendingStatus),
                    channel,
                    messages
                )
            }
            is NotificationCollectionHandler -> {
                // Feed channels use a NotificationContext, which needs nothing from the message
                // list.
                if (channel !is FeedChannel) return@invoke
                it.onMessagesUpdated(
                    NotificationContext(collectionEventSource),
                    channel,
                    messages
                )
            }
        }
    }
}
