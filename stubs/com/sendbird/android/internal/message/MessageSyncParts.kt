// Stand-in for pieces of the chat SDK's message sync (not served): the page size syncs load with, and joining
// two loaded ranges.
package com.sendbird.android.internal.message

internal class MessageSyncManagerImpl private constructor() {
    companion object {
        /** Messages per page a sync loads. */
        @Volatile var messageSyncFetchLimit: Int = 100
    }
}

/** The range covering both, or whichever exists; null when neither does. */
internal fun MessageChunk?.mergedOrNew(other: MessageChunk?): MessageChunk? = when {
    this == null -> other?.copy()
    other == null -> copy()
    else -> copy().also { it.merge(other.oldestTs, other.latestTs); it.prevSyncDone = prevSyncDone || other.prevSyncDone }
}
