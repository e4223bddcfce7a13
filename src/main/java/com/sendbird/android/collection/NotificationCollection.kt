/*
 * Keeps a feed channel's message collection in step with notification read state. On construction
 * it subscribes an internal feed-channel handler under an id tied to this instance. For the
 * current channel, read-timestamp updates and notification status events rewrite cached messages,
 * then report them with EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED. Foreground, reconnect and
 * explicit refresh commands run checkChanges only when the command reports that the WebSocket is
 * not in use. Unregistering removes the subscription by the same id that registration used.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.command.EnterForegroundCommand
import com.sendbird.android.internal.command.NetworkConnectedCommand
import com.sendbird.android.internal.command.RefreshNotificationCollectionCommand
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent

class NotificationCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    withEventDispatcher: (() -> Unit) -> Unit,
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    statCollector: StatCollector
) : BaseMessageCollection(
    context, channelManager, messageManager, withEventDispatcher, userId, channel, params, startingPoint, statCollector
) {
    /**
     * The identity hash ties the id to this instance, so unregisterEventHandler removes only this
     * collection's subscription and not another collection's.
     */
    internal val notificationCollectionGroupChannelHandlerId: String =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_" + System.identityHashCode(this)

    /**
     * The cast relies on _channel holding a FeedChannel, which the constructor guarantees by its
     * parameter type.
     */
    val feedChannel: FeedChannel
        get() = _channel as FeedChannel

    /**
     * Returns null when no handler is set, or when the shared base handler slot holds a handler of
     * another type.
     */
    val notificationCollectionHandler: NotificationCollectionHandler?
        get() {
            val handler = _baseChannelMessageCollectionHandler
            if (handler is NotificationCollectionHandler)
                return handler
            return null
        }

    /**
     * Subscribing in init means status events are tracked from the moment the collection is built.
     */
    init {
        registerEventHandler()
    }

    /**
     * The base class handles every command first; the cases below only add a refresh. For example,
     * a NetworkConnectedCommand whose isUsingWebSocket() is false leads to checkChanges, while one
     * using the WebSocket adds nothing here.
     */
    override fun handleCommand(command: Command) {
        super.handleCommand(command)
        when (command) {
            is EnterForegroundCommand -> {
                if (command.isUsingWebSocket()) return
                refresh()
            }
            is NetworkConnectedCommand -> {
                if (command.isUsingWebSocket()) return
                refresh()
            }
            is RefreshNotificationCollectionCommand -> {
                if (!command.isUsingWebSocket()) {
                    refresh()
                }
            }
        }
    }

    /**
     * Delegates to the base class's checkChanges.
     */
    internal fun refresh() {
        checkChanges()
    }

    /**
     * Blocks on the request queue's future, then rebuilds the channel through the cache manager.
     * It throws SendbirdInvalidArgumentsException for an empty URL, or the failure's exception if
     * the request fails.
     */
    @Throws(SendbirdException::class)
    override fun refreshChannelByApi(): FeedChannel {
        val manager = channelManager
        val type = ChannelType.FEED
        val url = feedChannel.url
        if (url.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.w(e.message)
            throw e
        }
        manager.channelCacheManager.getChannelFromCache(url)
        val request: ApiRequest = when (type) {
            ChannelType.OPEN -> GetOpenChannelRequest(url, true)
            ChannelType.GROUP -> GetGroupChannelRequest(url, true)
            ChannelType.FEED -> GetFeedChannelRequest(url, true)
        }
        Logger.dev("fetching channel from api: $url")
        return when (val response = manager.requestQueue.send(request).get()) {
            is Response.Success -> {
                Logger.dev("return from remote")
                // The cast assumes createChannel returns a FeedChannel when given the FEED type.
                manager.channelCacheManager.createChannel(type, response.value, false, true) as FeedChannel
            }
            is Response.Failure -> throw response.e
        }
    }

    /**
     * Clearing with null is always allowed. Setting a non-null handler on a disposed collection is
     * refused with a warning, and the previous value is kept.
     */
    fun setNotificationCollectionHandler(value: NotificationCollectionHandler?) {
        if (value != null && isDisposed()) {
            Logger.w("MessageCollectionHandler is not set because collection has been disposed")
            return
        }
        _baseChannelMessageCollectionHandler = value
    }

    override fun registerEventHandler() {
        super.registerEventHandler()
        // Internal events other than the offset timestamp change are ignored by this collection.
        val internalHandler = object : BaseInternalChannelHandler {
            override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
                handleMessageOffsetTimestampChanged(channel)
            }

            override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {}
            override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {}
            override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {}
            override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {}
        }
        // Registered under the per-instance id so that unregisterEventHandler can remove exactly
        // this subscription.
        channelManager.subscribeInternal(
            notificationCollectionGroupChannelHandlerId,
            object : InternalFeedChannelHandler(internalHandler) {
                // Ignores read updates that belong to other channels.
                override fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {
                    if (isCurrentChannel(channel.url)) {
                        updateAllNotificationMessageStatusBefore(timestamp)
                    }
                }

                // New messages are not handled by this subscription.
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}
                override fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {
                    if (isCurrentChannel(channel.url)) {
                        updateAllNotificationMessageStatus(messages)
                    }
                }
            }
        )
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }

    /**
     * Only messages that updateIfExist reports as present in the cache are forwarded. For example,
     * three incoming statuses of which one is cached produce a single update event carrying one
     * message.
     */
    private fun updateAllNotificationMessageStatus(messages: List<BaseMessage>) {
        Logger.d(">> updateAllNotificationMessageStatus()")
        val updatedMessages = messages.filter { cachedMessages.updateIfExist(it) }
        if (updatedMessages.isNotEmpty()) {
            notifyMessagesUpdated(
                CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, updatedMessages
            )
        }
    }

    /**
     * Scans cached messages from the start and stops at the first one created at or after the
     * timestamp. With createdAt values 10, 20, 30 and a timestamp of 25, messages 10 and 20 are
     * checked and 30 ends the scan. Unread ones are cloned with status READ and written back
     * through updateAllIfExist rather than changed in place.
     */
    private fun updateAllNotificationMessageStatusBefore(timestamp: Long) {
        Logger.d(">> updateAllNotificationMessageStatusBefore(ts=$timestamp)")
        val updatedMessages = cachedMessages.takeWhile { it.createdAt < timestamp }.mapNotNull {
            if (it.notificationMessageStatus != NotificationMessageStatus.READ) {
                // A null clone is dropped by mapNotNull, so that message keeps its old status.
                BaseMessage.clone(it)?.apply {
                    notificationMessageStatus = NotificationMessageStatus.READ
                }
            } else null
        }
        if (updatedMessages.isNotEmpty()) {
            cachedMessages.updateAllIfExist(updatedMessages)
            notifyMessagesUpdated(
                CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, updatedMessages
            )
        }
    }
}
