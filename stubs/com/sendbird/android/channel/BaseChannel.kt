// Stand-in for the chat SDK's channel base class (not served): channel fields from the chat server's JSON,
// and sending, updating, deleting, reacting and fetching messages against the in-process chat store.
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.ReactionHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.runOnMain
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import com.sendbird.android.channel.MessageTypeFilter

abstract class BaseChannel internal constructor(
    internal val context: SendbirdContext,
    internal val channelManager: ChannelManager,
    obj: JsonObject
) {
    /** Every field the channel was read from so far, for the local cache. */
    private var snapshot: JsonObject? = null
    val url: String = obj.getStringOrNull("channel_url").orEmpty()
    var name: String = ""; internal set
    var coverUrl: String = ""; internal set
    var data: String = ""; internal set
    var customType: String = ""; internal set
    var createdAt: Long = 0L; internal set
    abstract val channelType: ChannelType
    open val currentUserRole: Role get() = Role.NONE

    init { update(obj) }

    internal open fun update(obj: JsonObject) {
        val merged = snapshot ?: JsonObject()
        obj.entrySet().forEach { (k, v) -> merged.add(k, v) }
        snapshot = merged
        name = obj.getStringOrNull("name").orEmpty()
        coverUrl = obj.getStringOrNull("cover_url").orEmpty()
        data = obj.getStringOrNull("data").orEmpty()
        customType = obj.getStringOrNull("custom_type").orEmpty()
        createdAt = obj.get("created_at")?.asLong ?: 0L
    }

    /** A short form for logs. */
    internal fun summarizedToString(): String = "${javaClass.simpleName}(url='$url', name='$name')"

    /** The channel as bytes for the local cache: its JSON in UTF-8. */
    fun serialize(): ByteArray = (snapshot?.deepCopy() ?: JsonObject()).apply {
        addProperty("channel_url", url)
        addProperty("channel_type", channelType.value)
    }.toString().toByteArray(Charsets.UTF_8)

    companion object {
        /** Reads back [serialize]'s bytes; null for unreadable bytes, open channels, or before SendbirdChat.init. */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? {
            val main = SendbirdChat.main ?: return null
            val obj = runCatching { com.google.gson.JsonParser.parseString(String(data ?: return null, Charsets.UTF_8)).asJsonObject }.getOrNull()
                ?: return null
            // Only group and feed channels are rebuilt here, so the bytes of an open channel give
            // null in this stub, unlike the SDK, where buildFromSerializedData also restores open
            // channels.
            return when (ChannelType.from(obj.getStringOrNull("channel_type"))) {
                ChannelType.GROUP -> GroupChannel(main.context, main.channelManager, obj)
                ChannelType.FEED -> FeedChannel(main.context, main.channelManager, obj)
                else -> null
            }
        }
    }

    private fun me(): String = context.currentUser?.userId ?: throw SendbirdConnectionRequiredException()

    /** Runs [work] off the caller's thread, like a request to the server, and hands the outcome to [done] on the main thread. */
    internal fun <T> request(work: () -> T, done: (T?, SendbirdException?) -> Unit) {
        SendbirdChat.requestExecutor.execute {
            val result = try { Result.success(work()) } catch (e: Exception) { Result.failure(e) }
            runOnMain {
                result.fold({ done(it, null) }, { done(null, it as? SendbirdException ?: SendbirdException(it)) })
            }
        }
    }

    private fun serverFields(pending: BaseMessage): JsonObject = pending.toJson().apply {
        listOf("msg_id", "sending_status", "error_code", "created_at", "updated_at", "user", "reactions", "channel_url", "channel_type").forEach { remove(it) }
    }

    private fun <M : BaseMessage> send(pending: M, build: (JsonObject) -> M, upload: (() -> Unit)?, handler: ((M?, SendbirdException?) -> Unit)?): M {
        channelManager.broadcastInternal { it.onLocalMessageUpserted(MessageUpsertResult(null, pending)) }
        SendbirdChat.rememberOwnRequest(pending.requestId)
        request({
            upload?.invoke()
            build(ChatStore.sendMessage(url, me(), serverFields(pending)))
        }) { sent, e ->
            val result: M = sent ?: pending.also { it.sendingStatus = SendingStatus.FAILED; it.errorCode = e?.code ?: 800220 }
            channelManager.broadcastInternal { it.onLocalMessageUpserted(MessageUpsertResult(pending, result)) }
            handler?.invoke(result, e)
        }
        return pending
    }

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val pending = UserMessage(context, channelManager, this, params)
        return send(pending, { UserMessage(context, channelManager, it) }, null, handler?.let { h -> { m, e -> h.onResult(m, e) } })
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage {
        val pending = FileMessage(context, channelManager, this, params)
        val file = params.file
        val upload = if (file != null && params.fileUrl == null) { { pending.plainUrl = ChatStore.upload(file) } } else null
        return send(pending, { FileMessage(context, channelManager, it) }, upload, handler?.let { h -> { m, e -> h.onResult(m, e) } })
    }

    fun resendMessage(message: UserMessage, handler: UserMessageHandler?): UserMessage? {
        val params = message.messageCreateParams ?: return null
        channelManager.broadcastInternal { it.onLocalMessageCancelled(message) }
        return sendUserMessage(params, handler)
    }

    fun updateUserMessage(messageId: Long, params: UserMessageUpdateParams, handler: UserMessageHandler?) {
        val fields = JsonObject().apply {
            params.message?.let { addProperty("message", it) }
            params.data?.let { addProperty("data", it) }
            params.customType?.let { addProperty("custom_type", it) }
        }
        request({ UserMessage(context, channelManager, ChatStore.updateMessage(url, me(), messageId, fields)) }) { m, e ->
            if (m != null) channelManager.broadcastInternal { it.onMessageUpdateAckReceived(this, m) }
            handler?.onResult(m, e)
        }
    }

    fun deleteMessage(message: BaseMessage, handler: CompletionHandler?) {
        if (message.messageId <= 0) {
            channelManager.broadcastInternal { it.onLocalMessageCancelled(message) }
            handler?.onResult(null)
            return
        }
        request({ ChatStore.deleteMessage(url, me(), message.messageId) }) { _, e -> handler?.onResult(e) }
    }

    fun addReaction(message: BaseMessage, key: String, handler: ReactionHandler?) = react(message, key, true, handler)

    fun deleteReaction(message: BaseMessage, key: String, handler: ReactionHandler?) = react(message, key, false, handler)

    private fun react(message: BaseMessage, key: String, add: Boolean, handler: ReactionHandler?) {
        request({ ReactionEvent(ChatStore.react(url, me(), message.messageId, key, add)) }) { ev, e -> handler?.onResult(ev, e) }
    }

    /** Messages around [ts] from the server, filtered by the params. */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler?) {
        request({ loadMessagesBlocking(ts, params) }) { list, e -> handler?.onResult(list, e) }
    }

    internal fun loadMessagesBlocking(ts: Long, params: MessageListParams): List<BaseMessage> {
        val list = ChatStore.messages(url, me(), ts, params.previousResultSize, params.nextResultSize, params.isInclusive)
            .mapNotNull { MessageFactory.createMessage(context, channelManager, it.getStringOrNull("type").orEmpty(), it) }
            .filter { m ->
                (params.messageTypeFilter == MessageTypeFilter.ALL || params.messageTypeFilter.value == typeCode(m)) &&
                    (params.customTypes.isNullOrEmpty() || m.customType in params.customTypes!!)
            }
        return if (params.reverse) list.reversed() else list
    }

    private fun typeCode(m: BaseMessage) = when (m) {
        is UserMessage -> MessageTypeFilter.USER.value
        is FileMessage -> MessageTypeFilter.FILE.value
        else -> MessageTypeFilter.ADMIN.value
    }

    override fun toString(): String = "${javaClass.simpleName}(url='$url', name='$name')"
}
