// Stand-in for the chat SDK's usage statistics collector (not served): keeps the newest statistics on the
// device; there is no server to upload them to.
package com.sendbird.android.internal.stats

import java.util.concurrent.LinkedBlockingDeque

internal class StatCollector {
    private val stats = LinkedBlockingDeque<Pair<String, Map<String, Any>>>()

    /** Keeps a statistic of [type] (the oldest go past [MAX_STATS]); an empty type is refused. */
    fun append(type: String, data: Map<String, Any>): Boolean {
        if (type.isEmpty()) return false
        stats.addLast(type to data)
        while (stats.size > MAX_STATS) stats.pollFirst()
        return true
    }

    private companion object {
        const val MAX_STATS = 1000
    }
}
