/*
 * Models a message that carries several uploaded files, built from stored JSON, from creation
 * params for a new outgoing message, or from an existing message being sent to another channel.
 * The JSON constructor reads back the "files" and "params" keys that toJson writes, and copy
 * depends on that round trip to rebuild an equal instance. Creation params are kept internally but
 * exposed through messageCreateParams only while the sending status is not from the server.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.internal.utils.getJsonArrayOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.safeCast
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.google.gson.JsonObject
import com.sendbird.android.user.Sender

/**
 * This class represents a file message composed of multiple attached files.
 */
public class MultipleFilesMessage : BaseFileMessage {
    /**
     * Filled only by the constructors; files hands out a fresh copy on each read, so callers
     * cannot change this list.
     */
    private val _files: MutableList<UploadedFileInfo> = mutableListOf()

    /**
     * Returns list of [UploadedFileInfo] containing information about the files in this message.
     */
    public val files: List<UploadedFileInfo> get() = _files.toList()

    override val requestId: String get() = reqId

    override fun isResendable(): Boolean = super.isResendable()

    /**
     * Such messages are never resent automatically, even when the base class treats them as
     * resendable.
     */
    override fun isAutoResendable(): Boolean = false

    /**
     * Params this message was created with, if any.
     */
    @get:JvmSynthetic
    @set:JvmSynthetic
    internal var multipleFilesMessageCreateParams: MultipleFilesMessageCreateParams? = null

    /** @suppress */
    override val messageCreateParams: MultipleFilesMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else multipleFilesMessageCreateParams

    /** @suppress */
    override fun toJson(): JsonObject {
        // The base JSON is extended with a file-message type and a multiple-files flag, so the
        // JSON constructor can restore this message.
        return super.toJson().apply {
            addProperty("type", MessageType.FILE_MESSAGE.value)
            addProperty("is_multiple_files_message", true)
            // An empty file list writes no "files" key, and the JSON constructor then gives an
            // empty list.
            addIfNotEmpty("files", files.map { it.toJson() })
            addIfNonNull("params", multipleFilesMessageCreateParams?.let { GsonHolder.gson.toJsonTree(it) })
        }
    }


    /** @suppress */
    override fun copy(): MultipleFilesMessage = MultipleFilesMessage(context, channelManager, toJson())

    /**
     * Creates a new instance of [MultipleFilesMessage].
     */
    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        obj: JsonObject,
    ) : super(context, channelManager, obj) {
        // A missing "files" array gives no files, and any entries that are not JSON objects are
        // skipped.
        obj.getJsonArrayOrNull("files")
            ?.mapNotNull { it.safeCast<JsonObject>() }
            .orEmpty()
            .map { UploadedFileInfo(context, it) }
            .let(_files::addAll)

        // The params are decoded with the shared Gson instance and stay null when "params" is
        // absent.
        multipleFilesMessageCreateParams = obj.getJsonObjectOrNull("params")
            ?.let { GsonHolder.gson.fromJson(it, MultipleFilesMessageCreateParams::class.java) }
    }

    /**
     * Creates a new instance of [MultipleFilesMessage].
     */
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: MultipleFilesMessageCreateParams,
    ) : super(
        context = context,
        channelManager = channelManager,
        channel = channel,
        requestId = generateRequestId(),
        createdAt = System.currentTimeMillis(),
        sender = Sender.toSender(context.currentUser, channel.currentUserRole),
        sendingStatus = SendingStatus.PENDING,
    ) {
        // A new outgoing message starts PENDING with a fresh request id and no uploaded files;
        // only the params are stored.
        multipleFilesMessageCreateParams = params
    }

    /**
     * Builds a PENDING copy of originalMessage for targetChannel, with a new request id, a new
     * timestamp and the current user as sender.
     */
    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        targetChannel: BaseChannel,
        originalMessage: MultipleFilesMessage,
    ) : super(
        context = context,
        channelManager = channelManager,
        channel = targetChannel,
        requestId = generateRequestId(),
        createdAt = System.currentTimeMillis(),
        sender = Sender.toSender(context.currentUser, targetChannel.currentUserRole),
        sendingStatus = SendingStatus.PENDING,
        originalMessage = originalMessage,
    ) {
        // The original's file entries are reused as they are, and the params below point at their
        // plain URLs.
        _files.addAll(originalMessage.files.toList())
        // Each thumbnail keeps only its max width and max height.
        multipleFilesMessageCreateParams = MultipleFilesMessageCreateParams(
            fileInfoList = originalMessage.files.map { info ->
                UploadableFileInfo(
                    info.plainUrl,
                    info.fileName,
                    info.fileType,
                    info.fileSize,
                    info.thumbnails.map { ThumbnailSize(it.maxWidth, it.maxHeight) },
                )
            },
        )
    }
}
