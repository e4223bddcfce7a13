package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

/**
 * @suppress
 *
 * Returns the message chunk of a GroupChannel.
 */
internal object InitializeMessageChunkGetter : (GroupChannel) -> MessageChunk {
    /**
     * Stateless object, so one shared instance returns the channel's chunk whenever it is invoked.
     */
    override operator fun invoke(it: GroupChannel): MessageChunk = it.messageChunk
}
