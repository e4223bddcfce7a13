// Stand-in for the chat SDK's message sync (not served): loads a channel's messages page by page from a
// timestamp, older (PREV) or newer (NEXT), for a number of pages or up to a target time, hands each page to
// the collections and widens the channel's message chunk by what was loaded. Pages come from the in-process
// chat store.
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory

/** One loaded page; [hasMore]: the store holds more in that direction. */
internal data class MessageSyncResult(val messages: List<BaseMessage>, val direction: MessageSync.Direction, val hasMore: Boolean)

internal abstract class MessageSync(
    protected val context: SendbirdContext,
    protected val channelManager: ChannelManager,
    val channel: BaseChannel,
    val startingTs: Long,
    val prevLoopCountOrTargetTs: Either<Int, Long>,
    val nextLoopCountOrTargetTs: Either<Int, Long>,
    val fetchLimit: Int
) : LifecycleSync() {
    enum class Direction { PREV, NEXT }

    var runLoopHandler: RunLoopHandler<MessageSyncResult>? = null

    abstract fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync

    abstract fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>)

    /**
     * Loads pages from [ts] towards [direction] until the loop count or target time of that direction is
     * reached, the store runs out, or the sync stops running. Returns the range loaded (null when nothing
     * was); with [extendChunk] the channel's chunk takes it in at once.
     */
    fun runInDirection(direction: Direction, ts: Long, extendChunk: Boolean = true): MessageChunk? {
        val me = context.currentUser?.userId ?: throw SendbirdConnectionRequiredException("The sync needs a signed-in user.")
        val bound = if (direction == Direction.PREV) prevLoopCountOrTargetTs else nextLoopCountOrTargetTs
        var cursor = ts
        var loops = 0
        var loaded: MessageChunk? = null
        while (lifeCycle == SyncLifeCycle.RUNNING) {
            val page = ChatStore.messages(
                channel.url, me, cursor,
                if (direction == Direction.PREV) fetchLimit else 0,
                if (direction == Direction.NEXT) fetchLimit else 0,
                loops == 0 && direction == Direction.PREV
            ).mapNotNull { MessageFactory.createMessage(context, channelManager, it.getStringOrNull("type").orEmpty(), it) }
            loops++
            val hasMore = page.size >= fetchLimit
            if (page.isNotEmpty()) {
                val range = MessageChunk(page.minOf { it.createdAt }, page.maxOf { it.createdAt })
                loaded = loaded.mergedWith(range)
                if (extendChunk) {
                    eitherGroupOrFeed(channel) { group ->
                        if (group.updateMessageChunk(range)) channelManager.channelCacheManager.upsertChannel(channel)
                    }
                }
                channelManager.channelCacheManager.upsertMessagesAndNotify(channel, page)
                cursor = if (direction == Direction.PREV) range.oldestTs else range.latestTs
            }
            runLoopHandler?.onNext(MessageSyncResult(page, direction, hasMore))
            val reached = when (bound) {
                is Either.Left -> loops >= bound.value
                is Either.Right -> if (direction == Direction.PREV) cursor <= bound.value else cursor >= bound.value
            }
            if (!hasMore || reached) {
                if (!hasMore && direction == Direction.PREV) loaded?.prevSyncDone = true
                break
            }
        }
        return loaded
    }

    private fun MessageChunk?.mergedWith(other: MessageChunk): MessageChunk =
        this?.also { it.merge(other.oldestTs, other.latestTs) } ?: other.copy()

    override fun toString(): String = "MessageSync(channel=${channel.url}, startingTs=$startingTs, " +
        "prev=$prevLoopCountOrTargetTs, next=$nextLoopCountOrTargetTs, fetchLimit=$fetchLimit)${super.toString()}"
}
