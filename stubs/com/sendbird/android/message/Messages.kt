// Stand-in for the chat SDK's user, file and admin messages (not served).
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Sender

class UserMessage : BaseMessage {
    internal var userMessageCreateParams: UserMessageCreateParams? = null
    override val messageCreateParams: UserMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else userMessageCreateParams

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) : super(context, channelManager, obj) {
        poll = obj.getStringOrNull("poll")?.let { com.sendbird.android.poll.Poll.buildFromSerializedData(it.toByteArray(Charsets.UTF_8)) }
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: UserMessageCreateParams) :
        super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(),
            Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.PENDING) {
        userMessageCreateParams = params
        message = params.message
        data = params.data.orEmpty()
        customType = params.customType.orEmpty()
        parentMessageId = params.parentMessageId
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: ScheduledUserMessageCreateParams) :
        super(context, channelManager, channel, generateRequestId(), params.scheduledAt,
            Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.SCHEDULED) {
        message = params.message
        data = params.data.orEmpty()
        customType = params.customType.orEmpty()
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, targetChannel: BaseChannel, original: UserMessage) :
        super(context, channelManager, targetChannel, generateRequestId(), System.currentTimeMillis(),
            Sender.toSender(context.currentUser, targetChannel.currentUserRole), SendingStatus.PENDING, original) {
        message = original.message
        data = original.data
        customType = original.customType
        userMessageCreateParams = UserMessageCreateParams(original.message).also { it.data = original.data; it.customType = original.customType }
    }

    /** The poll this message carries, if any. */
    var poll: com.sendbird.android.poll.Poll? = null; internal set

    /** Takes [poll] when it belongs to this message and is not older than the one held; returns whether it changed. */
    internal fun applyPoll(poll: com.sendbird.android.poll.Poll): Boolean {
        if (poll.messageId != messageId) return false
        val current = this.poll
        if (current != null && current.updatedAt > poll.updatedAt) return false
        this.poll = poll
        return true
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", MessageType.USER_MESSAGE.value)
        poll?.let { addProperty("poll_id", it.id); addProperty("poll", String(it.serialize(), Charsets.UTF_8)) }
    }
}

class FileMessage : BaseFileMessage {
    var plainUrl: String = ""; internal set
    var name: String = ""; internal set
    var type: String = ""; internal set
    var size: Int = 0; internal set
    /**
     * In this stub the URL is always plainUrl, even for files that need authentication; the public
     * FileMessage adds the session's auth key to the URL for those files, as Thumbnail.url does
     * here.
     */
    val url: String get() = plainUrl
    internal var fileMessageCreateParams: FileMessageCreateParams? = null
    override val messageCreateParams: FileMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else fileMessageCreateParams

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) : super(context, channelManager, obj) {
        obj.getAsJsonObject("file")?.let {
            plainUrl = it.getStringOrNull("url").orEmpty()
            name = it.getStringOrNull("name").orEmpty()
            type = it.getStringOrNull("type").orEmpty()
            size = it.get("size")?.asInt ?: 0
        }
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: FileMessageCreateParams) :
        super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(),
            Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.PENDING) {
        fileMessageCreateParams = params
        plainUrl = params.fileUrl ?: params.file?.toURI()?.toString().orEmpty()
        name = params.fileName ?: params.file?.name.orEmpty()
        type = params.mimeType.orEmpty()
        size = params.fileSize ?: params.file?.length()?.toInt() ?: 0
        data = params.data.orEmpty()
        customType = params.customType.orEmpty()
        parentMessageId = params.parentMessageId
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: ScheduledFileMessageCreateParams) :
        super(context, channelManager, channel, generateRequestId(), params.scheduledAt,
            Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.SCHEDULED) {
        plainUrl = params.file.toURI().toString()
        name = params.file.name
        size = params.file.length().toInt()
        data = params.data.orEmpty()
        customType = params.customType.orEmpty()
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, targetChannel: BaseChannel, original: FileMessage) :
        super(context, channelManager, targetChannel, generateRequestId(), System.currentTimeMillis(),
            Sender.toSender(context.currentUser, targetChannel.currentUserRole), SendingStatus.PENDING, original) {
        plainUrl = original.plainUrl; name = original.name; type = original.type; size = original.size
        data = original.data; customType = original.customType
        fileMessageCreateParams = FileMessageCreateParams().also { it.fileUrl = original.plainUrl; it.fileName = original.name; it.mimeType = original.type; it.fileSize = original.size }
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", MessageType.FILE_MESSAGE.value)
        add("file", JsonObject().apply { addProperty("url", plainUrl); addProperty("name", name); addProperty("type", type); addProperty("size", size) })
    }

    override fun copy(): FileMessage = FileMessage(context, channelManager, toJson())
}

class AdminMessage internal constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) :
    BaseMessage(context, channelManager, obj) {
    override fun toJson(): JsonObject = super.toJson().apply { addProperty("type", MessageType.ADMIN_MESSAGE.value) }
}

/** A message the app builds around another one (for its own message kinds); it is never sent as is. */
open class CustomizableMessage(channelUrl: String, messageId: Long, createdAt: Long, requestId: String) :
    BaseMessage(channelUrl, messageId, createdAt, requestId)
