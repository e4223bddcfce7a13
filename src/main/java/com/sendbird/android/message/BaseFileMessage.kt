/*
 * Declares a sealed base type for file-type messages that adds only pass-through constructors and
 * an abstract internal copy. Each constructor forwards its arguments unchanged to the matching
 * BaseMessage constructor. Building from fields, from fields plus an original message, or from a
 * JsonObject is therefore handled entirely by the superclass.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.google.gson.JsonObject
import com.sendbird.android.user.Sender

public sealed class BaseFileMessage : BaseMessage {
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender,
        sendingStatus: SendingStatus
    ) : super(context, channelManager, channel, requestId, createdAt, sender, sendingStatus)

    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender,
        sendingStatus: SendingStatus,
        originalMessage: BaseMessage
    ) : super(context, channelManager, channel, requestId, createdAt, sender, sendingStatus, originalMessage)

    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj)

    /**
     * Each subclass must supply its own duplicate, typed as BaseFileMessage so callers need no
     * cast.
     */
    internal abstract fun copy(): BaseFileMessage
}
