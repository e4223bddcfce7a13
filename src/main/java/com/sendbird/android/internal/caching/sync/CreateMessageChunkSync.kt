/*
 * Fetches messages around a starting timestamp to build a message chunk when a group or feed
 * channel has no chunk or has one that does not cover that timestamp. `run` reads the current
 * chunk first. If there is work to do, `createNewChunk` fetches forward and backward and combines
 * the two results. `tryMergeWithCurrentChunk` then tries to fold the result into the channel's
 * chunk; if that fails, the result replaces the channel's chunk only when the existing one is
 * older, and the channel is upserted into the cache. The lifecycle moves RUNNING then DONE, or
 * DISPOSED when an `Exception` escapes.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.utils.Either

/**
 * The default `startingTs` of `Long.MAX_VALUE` starts from the newest end; `createNewChunk` then
 * skips the NEXT pass entirely.
 */
internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    // supported types: int(loop count), long(target ts)
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context,
    channelManager,
    channel,
    startingTs,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit
) {
    override fun getTag(): String = CreateMessageChunkSync::class.simpleName ?: ""

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        return CreateMessageChunkSync(
            context, channelManager, channel, startingTs,
            prevLoopCountOrTargetTs, nextLoopCountOrTargetTs,
            fetchLimit
        ).also {
            // The copy keeps this instance's `createdAt` value rather than the time the copy was
            // made.
            it.createdAt.set(this.createdAt.get())
        }
    }

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>) {
        // The handler is stored before any fetch, so it is set by the time the `runInDirection`
        // calls below execute.
        this@CreateMessageChunkSync.runLoopHandler = runLoopHandler

        val chunk = eitherGroupOrFeed(channel) { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs"
            )
            groupChannel.messageChunk
        }

        // Fetching happens only when there is no chunk or the chunk lacks `startingTs`; a chunk
        // that already contains it ends in DONE with no fetch at all.
        if (chunk == null || !chunk.contains(startingTs)) {
            changeLifecycle(SyncLifeCycle.RUNNING)

            try {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
                // A null from `createNewChunk` ends the sync as DONE without touching the channel.
                val newChunk = createNewChunk(startingTs) ?: kotlin.run {
                    changeLifecycle(SyncLifeCycle.DONE)
                    return
                }

                // When the new chunk cannot be merged, it replaces the current one only if the
                // current one is older. A newer current chunk is kept, and with no current chunk
                // nothing is stored.
                if (!tryMergeWithCurrentChunk(newChunk)) {
                    if (chunk != null && chunk.isOlderThan(newChunk)) {
                        eitherGroupOrFeed(channel) { groupChannel ->
                            Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${groupChannel.messageChunk}")
                            groupChannel.resetMessageChunk(newChunk)
                        }

                        channelManager.channelCacheManager.upsertChannel(channel)
                    }
                }
            } catch (exception: Exception) {
                // Ordinary exceptions mark the sync DISPOSED and are wrapped in
                // `SendbirdException`; other throwables such as errors mark it DONE and propagate
                // unchanged.
                changeLifecycle(SyncLifeCycle.DISPOSED)
                throw SendbirdException(exception)
            } catch (throwable: Throwable) {
                changeLifecycle(SyncLifeCycle.DONE)
                throw throwable
            }
            changeLifecycle(SyncLifeCycle.DONE)

            // The chunk is re-read after merging or replacing so the log shows what the channel
            // holds now.
            val finalMessageChunk = eitherGroupOrFeed(channel) {
                it.messageChunk
            }
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: $finalMessageChunk")
        } else {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk exists($chunk) and chunk contains the startingTs($startingTs)")
            changeLifecycle(SyncLifeCycle.DONE)
        }
    }

    @Throws(Exception::class)
    private fun createNewChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")

        // `Long.MAX_VALUE` means starting at the newest end, so only the PREV direction is
        // fetched.
        val nextChunk: MessageChunk? = if (startingTs != Long.MAX_VALUE) {
            runInDirection(Direction.NEXT, startingTs, false)
        } else {
            null
        }

        val prevChunk = runInDirection(Direction.PREV, startingTs, false)

        // The nullable NEXT result is combined with the PREV result through `mergedOrNew`, and
        // this result is what `run` merges or stores.
        val newChunk = nextChunk.mergedOrNew(prevChunk)

        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")

        return newChunk
    }

    private fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean {
        // A null from `eitherGroupOrFeed` is treated as not merged.
        return eitherGroupOrFeed(channel) { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $newChunk"
            )
            // `updateMessageChunk` returning true means the new chunk was merged into the current
            // one, so the updated channel is persisted through the cache manager.
            if (groupChannel.updateMessageChunk(newChunk)) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${groupChannel.messageChunk}")
                channelManager.channelCacheManager.upsertChannel(channel)
                return@eitherGroupOrFeed true
            }

            return@eitherGroupOrFeed false
        } ?: false
    }

    override fun toString(): String = "CreateMessageChunkSync(tag='${getTag()}') ${super.toString()}"
}
