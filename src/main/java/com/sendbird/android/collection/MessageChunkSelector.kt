/*
 * File-private selector, usable as a function value, that maps a group channel to its message
 * chunk.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

private object MessageChunkSelector : Function1<GroupChannel, MessageChunk> {
    override fun invoke(it: GroupChannel) = it.messageChunk
}
