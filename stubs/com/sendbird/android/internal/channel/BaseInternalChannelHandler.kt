// Stand-in for the chat SDK's internal channel events (not served): local message changes that only the collections hear.
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

interface BaseInternalChannelHandler {
    fun onLocalMessageCancelled(canceledMessage: BaseMessage)
    fun onLocalMessageUpserted(upsertResult: MessageUpsertResult)
    fun onMessageOffsetTimestampChanged(channel: BaseChannel)
    fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage)
    fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent)
}
