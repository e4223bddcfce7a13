// Stand-in for the chat SDK's message collections (not served): a live, ordered view of one group or feed
// channel's messages, loaded from the in-process chat store and kept current by its events and by local sends.
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.runOnMain
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

internal fun List<BaseMessage>.copyToList(): List<BaseMessage> = toList()

/** Puts [message] in the place of the held message with its id; false when none is held. */
internal fun MutableList<BaseMessage>.updateIfExist(message: BaseMessage): Boolean = synchronized(this) {
    val i = indexOfFirst { it.messageId == message.messageId }
    if (i >= 0) this[i] = message
    i >= 0
}

internal fun MutableList<BaseMessage>.updateAllIfExist(messages: List<BaseMessage>) = messages.forEach { updateIfExist(it) }

/**
 * [withEventDispatcher] runs a block off the caller's thread, where the collection may wait for the server.
 */
abstract class BaseMessageCollection internal constructor(
    internal val context: SendbirdContext,
    internal val channelManager: ChannelManager,
    internal val messageManager: MessageManager,
    private val withEventDispatcher: (() -> Unit) -> Unit,
    internal val userId: String,
    channel: BaseChannel,
    internal val params: MessageListParams,
    val startingPoint: Long,
    internal val statCollector: StatCollector
) {
    internal constructor(channel: BaseChannel, params: MessageListParams, startingPoint: Long) : this(
        channel.context, channel.channelManager, MessageManager(channel.context, channel.channelManager),
        { SendbirdChat.requestExecutor.execute(it) }, channel.context.currentUser?.userId.orEmpty(),
        channel, params, startingPoint, StatCollector(channel.context)
    )

    internal val _channel: BaseChannel = channel
    val channel: BaseChannel get() = _channel
    internal val className: String get() = javaClass.simpleName
    protected val key = "COLLECTION_" + UUID.randomUUID()
    internal val cachedMessages = mutableListOf<BaseMessage>()
    internal var _hasNext = startingPoint != Long.MAX_VALUE
    internal var _hasPrevious = true
    internal val isUnsafeHasPrevious: Boolean get() = _hasPrevious
    @Volatile private var disposed = false
    private var initialized = false
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler? = null
    internal open val handler: BaseMessageCollectionHandler? get() = _baseChannelMessageCollectionHandler

    val hasNext: Boolean get() = _hasNext
    val hasPrevious: Boolean get() = _hasPrevious

    fun isDisposed(): Boolean = disposed

    internal fun isCurrentChannel(url: String): Boolean = url == channel.url

    internal fun sortCached() = synchronized(cachedMessages) {
        val unique = cachedMessages.associateBy { it.messageId }.values.sortedBy { it.createdAt }
        cachedMessages.clear(); cachedMessages.addAll(unique)
    }

    /** Widens the channel's chunk to what the collection now holds. */
    internal open fun notifyDataSetChanged(force: Boolean = false) {
        val group = channel.eitherGroupOrFeed { it } ?: return
        synchronized(cachedMessages) {
            if (cachedMessages.isNotEmpty()) group.messageChunk.merge(cachedMessages.first().createdAt, cachedMessages.last().createdAt)
        }
    }

    private fun notify(block: (BaseMessageCollectionHandler) -> Unit) {
        val h = handler ?: return
        if (!disposed) runOnMain { block(h) }
    }

    internal fun notifyMessagesAdded(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isNotEmpty()) notify(MessagesAddedNotification(channel, source, messages))
    }

    internal fun notifyMessagesUpdated(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isNotEmpty()) notify(MessagesUpdatedNotification(channel, source, messages))
    }

    internal fun notifyMessagesDeleted(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isNotEmpty()) notify(MessagesDeletedNotification(channel, source, messages))
    }

    internal fun notifyChannelUpdated(source: CollectionEventSource) = notify(ChannelUpdatedNotification(channel, source))

    internal fun notifyChannelDeleted(source: CollectionEventSource, channelUrl: String) = notify(ChannelDeletedNotification(source, channelUrl))

    internal fun notifyHugeGapDetected() = notify(HugeGapDetectedNotification)

    /** Fetches the channel again and reports it as updated. */
    internal fun refreshChannel(source: CollectionEventSource) {
        GroupChannel.getChannel(channel.url) { ch, _ -> if (ch != null) notifyChannelUpdated(source) }
    }

    /** Reads what the server holds after the newest cached message and adds it. */
    internal fun requestChangeLogs() {
        val latest = synchronized(cachedMessages) { cachedMessages.lastOrNull()?.createdAt } ?: return
        val p = params.clone().apply { previousResultSize = 0; nextResultSize = 100; isInclusive = false }
        channel.getMessagesByTimestamp(latest, p) { list, _ ->
            val fresh = addToCache(list.orEmpty())
            notifyMessagesAdded(CollectionEventSource.MESSAGE_CHANGELOG, fresh)
        }
    }

    /** The store keeps every message, so a gap is closed by the change-log read above. */
    internal fun internalCheckHugeGapAndFillGap() = requestChangeLogs()

    internal fun updateChannelLatestMessage(message: BaseMessage?) {
        if (message != null) addToCache(listOf(message))
    }

    internal fun confirmHasNext() {
        val latest = synchronized(cachedMessages) { cachedMessages.lastOrNull()?.createdAt } ?: Long.MAX_VALUE
        val p = params.clone().apply { previousResultSize = 0; nextResultSize = 1; isInclusive = false }
        channel.getMessagesByTimestamp(latest, p) { list, e -> if (e == null) _hasNext = !list.isNullOrEmpty() }
    }

    internal fun confirmHasPrevious() {
        val oldest = synchronized(cachedMessages) { cachedMessages.firstOrNull()?.createdAt } ?: Long.MAX_VALUE
        val p = params.clone().apply { previousResultSize = 1; nextResultSize = 0; isInclusive = false }
        channel.getMessagesByTimestamp(oldest, p) { list, e -> if (e == null) _hasPrevious = !list.isNullOrEmpty() }
    }

    /** Adds messages not held yet; returns those that were new. */
    internal fun addToCache(messages: List<BaseMessage>): List<BaseMessage> = synchronized(cachedMessages) {
        val fresh = messages.filter { m -> cachedMessages.none { it.messageId == m.messageId } }
        cachedMessages.addAll(fresh)
        sortCached()
        fresh
    }

    internal fun replace(message: BaseMessage, source: CollectionEventSource) {
        if (cachedMessages.updateIfExist(message)) notifyMessagesUpdated(source, listOf(message))
    }

    /** Commands the client tells itself; the base collection waits for none of them. */
    internal open fun handleCommand(command: Command) {}

    /** The channel as the server holds it now, made the live one. Blocks, so never on the request worker. */
    @Throws(SendbirdException::class)
    internal open fun refreshChannelByApi(): BaseChannel =
        when (val response = channelManager.requestQueue.send(GetGroupChannelRequest(channel.url, true)).get()) {
            is Response.Success -> channelManager.channelCacheManager.createChannel(ChannelType.GROUP, response.value, false, true)
            is Response.Failure -> throw response.e
        }

    /** Refreshes the channel from the server, then catches up on what changed, or reports the channel gone. */
    internal fun checkChanges() {
        if (disposed) return
        withEventDispatcher {
            val fresh = try {
                refreshChannelByApi()
            } catch (e: Exception) {
                Logger.w(e)
                return@withEventDispatcher
            }
            fresh.eitherGroupOrFeed { CheckChangesCallback(this).invoke(it) }
        }
    }

    /** Messages before the channel's new offset are hidden from the user from now on. */
    internal fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) return
        val offset = channel.eitherGroupOrFeed { it.messageOffsetTimestamp } ?: return
        val hidden = synchronized(cachedMessages) { cachedMessages.filter { it.createdAt < offset }.also { cachedMessages.removeAll(it) } }
        notifyMessagesDeleted(CollectionEventSource.EVENT_CHANNEL_CHANGED, hidden)
    }

    /** New, edited and deleted messages of this channel, as the server pushes them. */
    internal open fun registerEventHandler() {
        channelManager.subscribe(key, object : BaseChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (!isCurrentChannel(channel.url) || _hasNext) return
                notifyMessagesAdded(CollectionEventSource.EVENT_MESSAGE_RECEIVED, addToCache(listOf(message)))
            }

            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                if (isCurrentChannel(channel.url)) replace(message, CollectionEventSource.EVENT_MESSAGE_UPDATED)
            }

            override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
                if (!isCurrentChannel(channel.url)) return
                val removed = synchronized(cachedMessages) { cachedMessages.filter { it.messageId == msgId }.also { cachedMessages.removeAll(it) } }
                notifyMessagesDeleted(CollectionEventSource.EVENT_MESSAGE_DELETED, removed)
            }
        })
    }

    internal open fun unregisterEventHandler() {
        channelManager.unsubscribe(false, key)
    }

    /** Reports what is held (nothing before the first load), then the messages around the starting point from the server. */
    fun initialize(handler: MessageCollectionInitHandler?) {
        // Takes only the handler, unlike the SDK's initialize, which takes a
        // MessageCollectionInitPolicy ahead of the handler.
        if (disposed) { runOnThreadOption(handler, InitializeDisposedCallback); return }
        if (initialized) { runOnThreadOption(handler, InitializeAlreadyInitializedCallback(this)); return }
        initialized = true
        runOnThreadOption(this, InitializeCacheResultCallback(AtomicReference(null), this, handler))
        val error = AtomicReference<SendbirdException?>(null)
        val result = AtomicReference(LoadResult())
        channel.getMessagesByTimestamp(startingPoint, params.clone().apply { isInclusive = true; reverse = false }) { list, e ->
            if (e != null) error.set(e) else {
                val messages = list.orEmpty()
                addToCache(messages)
                _hasPrevious = messages.count { it.createdAt <= startingPoint } >= params.previousResultSize
                _hasNext = startingPoint != Long.MAX_VALUE && messages.count { it.createdAt > startingPoint } >= params.nextResultSize
                result.set(LoadResult(messages))
            }
            runOnThreadOption(this, InitializeApiResultCallback(error, this, handler, result))
        }
    }

    fun loadPrevious(handler: BaseMessagesHandler?) {
        val oldest = synchronized(cachedMessages) { cachedMessages.firstOrNull()?.createdAt } ?: startingPoint
        val p = params.clone().apply { nextResultSize = 0; isInclusive = false; reverse = false }
        load(oldest, p, handler, previous = true)
    }

    fun loadNext(handler: BaseMessagesHandler?) {
        val latest = synchronized(cachedMessages) { cachedMessages.lastOrNull()?.createdAt } ?: startingPoint
        val p = params.clone().apply { previousResultSize = 0; isInclusive = false; reverse = false }
        load(latest, p, handler, previous = false)
    }

    private fun load(ts: Long, p: MessageListParams, handler: BaseMessagesHandler?, previous: Boolean) {
        val error = AtomicReference<SendbirdException?>(null)
        val result = AtomicReference(LoadResult())
        channel.getMessagesByTimestamp(ts, p) { list, e ->
            if (e != null) error.set(e) else {
                val fresh = addToCache(list.orEmpty())
                if (previous) _hasPrevious = list.orEmpty().size >= p.previousResultSize
                else _hasNext = list.orEmpty().size >= p.nextResultSize
                result.set(LoadResult(fresh))
            }
            val callback = if (previous) LoadPreviousCallback(error, this, handler, result) else LoadNextCallback(error, this, handler, result)
            runOnThreadOption(this, callback)
        }
    }

    open fun dispose() {
        disposed = true
        unregisterEventHandler()
        _baseChannelMessageCollectionHandler = null
    }
}

class MessageCollection internal constructor(
    val groupChannel: GroupChannel,
    params: MessageListParams,
    startingPoint: Long
) : BaseMessageCollection(groupChannel, params, startingPoint) {
    private val pending = mutableListOf<BaseMessage>()
    private val failed = mutableListOf<BaseMessage>()
    override val handler: BaseMessageCollectionHandler? get() = messageCollectionHandler
    var messageCollectionHandler: MessageCollectionHandler? = null

    val succeededMessages: List<BaseMessage> get() = synchronized(cachedMessages) { cachedMessages.toList() }
    val pendingMessages: List<BaseMessage> get() = synchronized(pending) { pending.toList() }
    val failedMessages: List<BaseMessage> get() = synchronized(failed) { failed.toList() }

    init {
        // This handler does not override onThreadInfoUpdated, so thread info changes never reach
        // the collection handler. The SDK's message collection reports them as message updates.
        channelManager.subscribe(key, object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (channel.url != groupChannel.url || _hasNext) return
                notifyMessagesAdded(CollectionEventSource.EVENT_MESSAGE_RECEIVED, addToCache(listOf(message)))
            }

            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                if (channel.url == groupChannel.url) replace(message, CollectionEventSource.EVENT_MESSAGE_UPDATED)
            }

            override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
                if (channel.url != groupChannel.url) return
                val removed = synchronized(cachedMessages) { cachedMessages.filter { it.messageId == msgId }.also { cachedMessages.removeAll(it) } }
                notifyMessagesDeleted(CollectionEventSource.EVENT_MESSAGE_DELETED, removed)
            }

            override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
                if (channel.url != groupChannel.url) return
                val changed = synchronized(cachedMessages) { cachedMessages.filter { it.applyReactionEvent(reactionEvent) } }
                notifyMessagesUpdated(CollectionEventSource.EVENT_REACTION_UPDATED, changed)
            }

            override fun onChannelChanged(channel: BaseChannel) {
                if (channel.url == groupChannel.url) notifyChannelUpdated(CollectionEventSource.EVENT_CHANNEL_CHANGED)
            }

            override fun onReadStatusUpdated(channel: GroupChannel) {
                if (channel.url == groupChannel.url) notifyChannelUpdated(CollectionEventSource.EVENT_READ_RECEIPT_UPDATED)
            }
        })
        channelManager.subscribeInternal(key, object : BaseInternalChannelHandler {
            override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
                if (canceledMessage.channelUrl != groupChannel.url) return
                val gone = dropLocal(canceledMessage.requestId)
                if (gone != null) notifyMessagesDeleted(CollectionEventSource.LOCAL_MESSAGE_CANCELED, listOf(gone))
            }

            override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
                val m = upsertResult.upsertedMessage
                if (m.channelUrl != groupChannel.url) return
                when (m.sendingStatus) {
                    SendingStatus.PENDING -> {
                        synchronized(pending) { pending.add(m) }
                        notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(m))
                    }
                    SendingStatus.FAILED -> {
                        dropLocal(m.requestId)
                        synchronized(failed) { failed.add(m) }
                        notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_FAILED, listOf(m))
                    }
                    SendingStatus.SUCCEEDED -> {
                        dropLocal(m.requestId)
                        if (!_hasNext) addToCache(listOf(m))
                        notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, listOf(m))
                    }
                    else -> Unit
                }
            }

            override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {}

            override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
                if (channel.url == groupChannel.url) replace(message, CollectionEventSource.EVENT_MESSAGE_UPDATED)
            }

            override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {}
        })
    }

    private fun dropLocal(requestId: String): BaseMessage? {
        val p = synchronized(pending) { pending.firstOrNull { it.requestId == requestId }?.also { pending.remove(it) } }
        val f = synchronized(failed) { failed.firstOrNull { it.requestId == requestId }?.also { failed.remove(it) } }
        return p ?: f
    }

    override fun dispose() {
        super.dispose()
        channelManager.unsubscribe(key)
        channelManager.unsubscribeInternal(key)
        messageCollectionHandler = null
    }

    companion object {
        /** A collection of [channel]'s messages around [startingPoint] (the newest when Long.MAX_VALUE). */
        @JvmStatic
        fun create(channel: GroupChannel, params: MessageListParams, startingPoint: Long = Long.MAX_VALUE, handler: MessageCollectionHandler? = null) =
            MessageCollection(channel, params, startingPoint).also { it.messageCollectionHandler = handler }
    }
}
