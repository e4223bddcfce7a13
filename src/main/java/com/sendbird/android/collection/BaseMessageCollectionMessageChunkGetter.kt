package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

/**
 * @suppress
 *
 * Returns the message chunk of a GroupChannel.
 */
internal object BaseMessageCollectionMessageChunkGetter : (GroupChannel) -> MessageChunk {
    /**
     * Stateless object, so one shared instance serves every collection that needs the chunk
     * getter.
     */
    override operator fun invoke(it: GroupChannel): MessageChunk = it.messageChunk
}
