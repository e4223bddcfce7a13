// Stand-in for the chat SDK's message base class (not served): a message read from, and written back to, the chat server's JSON.
package com.sendbird.android.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

abstract class BaseMessage {
    internal val context: SendbirdContext
    internal val channelManager: ChannelManager
    protected var reqId: String = ""
    var messageId: Long = 0L; internal set
    open val requestId: String get() = reqId
    var message: String = ""; internal set
    var data: String = ""; internal set
    var customType: String = ""; internal set
    var createdAt: Long = 0L; internal set
    var updatedAt: Long = 0L; internal set
    var channelUrl: String = ""; internal set
    var channelType: ChannelType = ChannelType.GROUP; internal set
    internal var _sender: Sender? = null
    open val sender: Sender? get() = _sender
    open var sendingStatus: SendingStatus = SendingStatus.NONE
    var errorCode: Int = 0; internal set
    var parentMessageId: Long = 0L; internal set
    var parentMessage: BaseMessage? = null; internal set
    /** Deleted on the server; kept only as a reply's parent. */
    var isRemoved: Boolean = false; internal set
    /** Extra string fields the server attached to the message. */
    var extendedMessage: Map<String, String> = emptyMap(); internal set
    var ogMetaData: OGMetaData? = null; internal set
    private val _reactions = mutableListOf<Reaction>()
    val reactions: List<Reaction> get() = synchronized(_reactions) { _reactions.toList() }
    private val _metaArrays = mutableListOf<MessageMetaArray>()
    val allMetaArrays: List<MessageMetaArray> get() = _metaArrays.toList()
    var mentionedUsers: List<User> = emptyList(); internal set
    var threadInfo: ThreadInfo = ThreadInfo(0, 0L); internal set
    /** Kept for sending again when the connection comes back. */
    internal var isAutoResendRegistered: Boolean = false
    internal var _errorCode: Int
        get() = errorCode
        set(value) { errorCode = value }
    var notificationMessageStatus: NotificationMessageStatus = NotificationMessageStatus.NONE; internal set
    /** A reply that is shown in the channel too. */
    var isReplyToChannel: Boolean = false; internal set

    /** Params the message was created with, while it has not reached the server. */
    open val messageCreateParams: BaseMessageCreateParams? get() = null

    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        reqId: String,
        createdAt: Long,
        sender: Sender?,
        sendingStatus: SendingStatus,
        parentMessage: BaseMessage? = null
    ) {
        this.context = context
        this.channelManager = channelManager
        this.reqId = reqId
        this.createdAt = createdAt
        this._sender = sender
        this.sendingStatus = sendingStatus
        this.channelUrl = channel.url
        this.channelType = channel.channelType
        this.parentMessage = parentMessage
        this.parentMessageId = parentMessage?.messageId ?: 0L
    }

    /** A message made on the client around one from the server; needs SendbirdChat.init first. */
    protected constructor(channelUrl: String, messageId: Long, createdAt: Long, requestId: String) {
        val main = com.sendbird.android.SendbirdChat.main ?: throw IllegalStateException("SendbirdChat instance hasn't been initialized.")
        this.context = main.context
        this.channelManager = main.channelManager
        this.channelUrl = channelUrl
        this.messageId = messageId
        this.createdAt = createdAt
        this.reqId = requestId
    }

    constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) {
        this.context = context
        this.channelManager = channelManager
        messageId = obj.get("msg_id")?.asLong ?: 0L
        reqId = obj.getStringOrNull("req_id").orEmpty()
        message = obj.getStringOrNull("message").orEmpty()
        data = obj.getStringOrNull("data").orEmpty()
        customType = obj.getStringOrNull("custom_type").orEmpty()
        createdAt = obj.get("created_at")?.asLong ?: 0L
        updatedAt = obj.get("updated_at")?.asLong ?: 0L
        channelUrl = obj.getStringOrNull("channel_url").orEmpty()
        channelType = ChannelType.from(obj.getStringOrNull("channel_type"))
        _sender = obj.getAsJsonObject("user")?.let { Sender(context, it) }
        sendingStatus = obj.getStringOrNull("sending_status")?.let { SendingStatus.from(it) }
            ?: if (messageId > 0) SendingStatus.SUCCEEDED else SendingStatus.NONE
        errorCode = obj.get("error_code")?.asInt ?: 0
        parentMessageId = obj.get("parent_message_id")?.asLong ?: 0L
        isRemoved = obj.get("is_removed")?.asBoolean ?: false
        parentMessage = obj.getAsJsonObject("parent_message_info")?.let { MessageFactory.createMessage(context, channelManager, it.getStringOrNull("type").orEmpty(), it) }
        extendedMessage = obj.getAsJsonObject("extended_message")?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
        ogMetaData = obj.getAsJsonObject("og_tag")?.let { OGMetaData(it) }
        obj.getAsJsonArray("reactions")?.forEach { _reactions.add(Reaction.from(it.asJsonObject)) }
        obj.getAsJsonArray("metaarray")?.forEach { e ->
            val o = e.asJsonObject
            _metaArrays.add(MessageMetaArray(o.get("key").asString, o.getAsJsonArray("value")?.map { it.asString } ?: emptyList()))
        }
        threadInfo = obj.getAsJsonObject("thread_info")?.let { ThreadInfo(it.get("reply_count")?.asInt ?: 0, it.get("last_replied_at")?.asLong ?: 0L) } ?: ThreadInfo(0, 0L)
        mentionedUsers = obj.getAsJsonArray("mentioned_users")?.map { User(context, it.asJsonObject) } ?: emptyList()
        isReplyToChannel = obj.get("is_reply_to_channel")?.asBoolean ?: false
        isAutoResendRegistered = obj.get("auto_resend_registered")?.asBoolean ?: false
        notificationMessageStatus = obj.getStringOrNull("notification_message_status")?.let { NotificationMessageStatus.from(it) }
            ?: NotificationMessageStatus.NONE
    }

    internal val isOpenChannel: Boolean get() = channelType == ChannelType.OPEN

    /** Whether replies point at this message. */
    internal fun hasChildMessages(): Boolean = threadInfo.replyCount > 0

    /** Takes [parent] as this reply's parent when it is the one the reply points at. */
    internal fun applyParentMessage(parent: BaseMessage): Boolean {
        if (parent.messageId != parentMessageId) return false
        parentMessage = parent
        return true
    }

    /** The message as bytes for the local cache: its JSON with the client-only fields, in UTF-8. */
    fun serialize(): ByteArray = toJson().apply {
        if (isReplyToChannel) addProperty("is_reply_to_channel", true)
        if (isAutoResendRegistered) addProperty("auto_resend_registered", true)
        addProperty("notification_message_status", notificationMessageStatus.value)
        parentMessage?.let { add("parent_message_info", it.toJson()) }
    }.toString().toByteArray(Charsets.UTF_8)

    fun getMetaArrays(keys: Collection<String>): List<MessageMetaArray> = _metaArrays.filter { it.key in keys }

    /** Applies a reaction event when it is about this message; returns whether anything changed. */
    fun applyReactionEvent(event: ReactionEvent): Boolean {
        if (event.messageId != messageId) return false
        synchronized(_reactions) {
            val existing = _reactions.firstOrNull { it.key == event.key }
            if (existing == null) {
                if (event.operation == ReactionEvent.Operation.DELETE) return false
                _reactions.add(Reaction(event.key, listOf(event.userId), event.updatedAt))
                return true
            }
            val changed = existing.apply(event)
            if (existing.userIds.isEmpty()) _reactions.remove(existing)
            return changed
        }
    }

    open fun isResendable(): Boolean = sendingStatus == SendingStatus.FAILED && errorCode in RESENDABLE_CODES
    open fun isAutoResendable(): Boolean = false

    open fun toJson(): JsonObject = JsonObject().apply {
        if (messageId > 0) addProperty("msg_id", messageId)
        addProperty("req_id", reqId)
        addProperty("message", message)
        addProperty("data", data)
        addProperty("custom_type", customType)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        addProperty("channel_url", channelUrl)
        addProperty("channel_type", channelType.value)
        sender?.let { add("user", it.toJson()) }
        addProperty("sending_status", sendingStatus.value)
        addProperty("error_code", errorCode)
        addProperty("parent_message_id", parentMessageId)
        if (isRemoved) addProperty("is_removed", true)
        add("reactions", JsonArray().also { a -> reactions.forEach { a.add(it.toJson()) } })
        add("metaarray", JsonArray().also { a -> _metaArrays.forEach { a.add(it.toJson()) } })
    }

    override fun equals(other: Any?): Boolean {
        if (other !is BaseMessage) return false
        return if (messageId > 0 || other.messageId > 0) messageId == other.messageId else requestId == other.requestId
    }

    override fun hashCode(): Int = if (messageId > 0) messageId.hashCode() else requestId.hashCode()

    /** One line for logs: kind, ids, status and time. */
    fun summarizedToString(): String = "${javaClass.simpleName}(id=$messageId, reqId=$requestId, status=$sendingStatus, createdAt=$createdAt)"

    override fun toString(): String = "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId', status=$sendingStatus, message='$message')"

    companion object {
        /** Network and timeout failures can be sent again. */
        private val RESENDABLE_CODES = setOf(800120, 800180, 800190, 800200, 800210)

        /** Reads back [serialize]'s bytes; null for unreadable bytes or before SendbirdChat.init. */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? {
            val main = com.sendbird.android.SendbirdChat.main ?: return null
            val obj = runCatching { com.google.gson.JsonParser.parseString(String(data ?: return null, Charsets.UTF_8)).asJsonObject }.getOrNull()
                ?: return null
            return MessageFactory.createMessage(main.context, main.channelManager, obj.getStringOrNull("type").orEmpty(), obj)
        }

        /** Whether [user] sent [message]. */
        @JvmStatic
        fun belongsTo(message: BaseMessage, user: User?): Boolean =
            user != null && message.sender?.userId == user.userId

        /** A separate copy of [message]. */
        @JvmStatic
        fun clone(message: BaseMessage): BaseMessage? = buildFromSerializedData(message.serialize())
    }
}
