package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.FeedChannelHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

/**
 * An abstract class for handling feed channel events internally.
 *
 * This class extends [FeedChannelHandler] and implements [BaseInternalChannelHandler],
 * forwarding the internal events to [internalChannelHandler] when one is set.
 *
 * @param internalChannelHandler The internal channel handler to delegate events to.
 */
internal abstract class InternalFeedChannelHandler(
    private val internalChannelHandler: BaseInternalChannelHandler?
) : FeedChannelHandler(), BaseInternalChannelHandler {
    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
        internalChannelHandler?.onLocalMessageCancelled(canceledMessage)
    }

    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        internalChannelHandler?.onLocalMessageUpserted(upsertResult)
    }

    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
        internalChannelHandler?.onMessageOffsetTimestampChanged(channel)
    }

    override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        internalChannelHandler?.onMessageUpdateAckReceived(channel, message)
    }

    override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
        internalChannelHandler?.onPollVoteAckReceived(channel, event)
    }

    /**
     * Empty default so subclasses override only what they need; unlike the overrides above, this
     * is never forwarded to internalChannelHandler.
     */
    open fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {}

    /**
     * Also a no-op by default and not forwarded to internalChannelHandler.
     */
    open fun onNotificationMessageStatusUpdated(
        channel: BaseChannel,
        messages: List<BaseMessage>
    ) {}
}
