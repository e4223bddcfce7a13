/*
 * Widens a group or feed channel's existing message chunk in both directions, fetching newer
 * messages from its latest timestamp and older ones from its oldest. How far each direction goes
 * follows the loop count or target timestamp supplied for it. `startingTs` is fixed at -1 because
 * the chunk's own edges are used as fetch origins instead. The lifecycle moves RUNNING then DONE,
 * becomes DISPOSED if the channel has no chunk, and becomes DISPOSED when an `Exception` escapes a
 * fetch.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

// Extends given(current) message chunk to both ways
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context,
    channelManager,
    channel,
    startingTs = -1L,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit = fetchLimit
) {
    override fun getTag(): String = ExtendMessageChunkSync::class.simpleName ?: ""

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        // The `startingTs` argument is ignored because this class always passes -1; `createdAt` is
        // carried over from the original.
        return ExtendMessageChunkSync(
            context, channelManager, channel,
            prevLoopCountOrTargetTs, nextLoopCountOrTargetTs,
            fetchLimit
        ).also { it.createdAt.set(this.createdAt.get()) }
    }

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>) {
        this@ExtendMessageChunkSync.runLoopHandler = runLoopHandler

        val chunk = eitherGroupOrFeed(channel) { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "MessageChunkExtendSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}"
            )
            // RUNNING is set inside the lambda, so it happens only when `eitherGroupOrFeed`
            // actually runs the block.
            this.changeLifecycle(SyncLifeCycle.RUNNING)
            groupChannel.messageChunk
        }

        // With no chunk there is nothing to extend, so the sync ends as DISPOSED rather than DONE
        // and fetches nothing.
        if (chunk == null) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist")
            this.changeLifecycle(SyncLifeCycle.DISPOSED)
            return
        }

        try {
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "extending the chunk $chunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]"
            )
            // The NEXT pass runs before the PREV pass; if the NEXT pass throws, the PREV pass is
            // skipped and the catch blocks below set the lifecycle.
            runInDirection(Direction.NEXT, chunk.latestTs)
            runInDirection(Direction.PREV, chunk.oldestTs)
        } catch (e: Exception) {
            // Handled as in chunk creation: exceptions become DISPOSED and are wrapped, and other
            // throwables become DONE and are rethrown.
            this.changeLifecycle(SyncLifeCycle.DISPOSED)
            throw SendbirdException(e)
        } catch (throwable: Throwable) {
            this.changeLifecycle(SyncLifeCycle.DONE)
            throw throwable
        }
        this.changeLifecycle(SyncLifeCycle.DONE)

        // The chunk is read again because the fetch passes may have replaced or widened it; the
        // value is only logged.
        val finalMessageChunk = eitherGroupOrFeed(channel) {
            it.messageChunk
        }
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: $finalMessageChunk")
    }

    override fun toString(): String = "ExtendMessageChunkSync(tag='${getTag()}') ${super.toString()}"
}
