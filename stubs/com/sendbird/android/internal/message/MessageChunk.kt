// Stand-in for the chat SDK's message chunk (not served): the continuous time range of a channel's messages the client holds.
package com.sendbird.android.internal.message

data class MessageChunk(var oldestTs: Long, var latestTs: Long, var prevSyncDone: Boolean = false) {
    val isEmpty: Boolean get() = oldestTs > latestTs

    /** Widens the range to take in [oldest]..[latest]; returns whether it grew. */
    fun merge(oldest: Long, latest: Long): Boolean {
        if (oldest > latest) return false
        if (isEmpty) { oldestTs = oldest; latestTs = latest; return true }
        val grew = oldest < oldestTs || latest > latestTs
        oldestTs = minOf(oldestTs, oldest); latestTs = maxOf(latestTs, latest)
        return grew
    }

    operator fun contains(ts: Long): Boolean = ts in oldestTs..latestTs

    /** Whether this range ends before [other] ends. */
    fun isOlderThan(other: MessageChunk): Boolean = latestTs < other.latestTs

    companion object {
        @JvmStatic fun empty() = MessageChunk(Long.MAX_VALUE, Long.MIN_VALUE)
    }
}
