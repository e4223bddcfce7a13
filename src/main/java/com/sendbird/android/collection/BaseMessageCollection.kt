/*
 * Extension helpers that read the time span of a message list sorted by createdAt, in either
 * direction, by looking only at its two ends. shouldFillMore uses that span and a page size to
 * decide whether more messages are needed.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage

/**
 * Takes the larger createdAt of the first and last element, so ascending and descending order both
 * work. An empty collection gives 0.
 */
internal fun Collection<BaseMessage>.getLatestTsIfSorted(): Long {
    Logger.dev("getLatestTs(). size: $size")
    if (isEmpty()) {
        return 0L
    }
    val firstMessage = first()
    val lastMessage = last()
    Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
    return maxOf(firstMessage.createdAt, lastMessage.createdAt)
}

/**
 * Mirrors the latest lookup by taking the smaller of the two ends. An empty collection gives
 * Long.MAX_VALUE.
 */
internal fun Collection<BaseMessage>.getOldestTsIfSorted(): Long {
    Logger.dev("getOldestTs(). size: $size")
    if (isEmpty()) {
        return Long.MAX_VALUE
    }
    val firstMessage = first()
    val lastMessage = last()
    Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
    return minOf(firstMessage.createdAt, lastMessage.createdAt)
}

internal fun List<BaseMessage>.shouldFillMore(requestLimit: Int = 100, endTs: Long): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=${this.size}, requestLimit: $requestLimit, endTs=$endTs")
    if (this.size < requestLimit) {
        return false
    }
    // True when endTs lies outside [oldest, latest]. For example, with createdAt 100..500, endTs
    // 600 gives true and endTs 300 gives false.
    return tsRangeIfSorted().run { endTs > this.last || first > endTs }
}

private fun Collection<BaseMessage>.tsRangeIfSorted() = LongRange(getOldestTsIfSorted(), getLatestTsIfSorted())
