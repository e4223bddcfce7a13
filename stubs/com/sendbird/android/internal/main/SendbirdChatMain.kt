// Stand-in for the chat SDK's per-app client core (not served): the context and channel manager of one initialised app id.
package com.sendbird.android.internal.main

import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.params.InitParams

class SendbirdChatMain(initParams: InitParams) {
    val connectionHandlers = Broadcaster<ConnectionHandler>(true)
    val context = SendbirdContext(initParams, connectionHandlers, true)
    val channelManager = ChannelManager(context)
    val pollManager = com.sendbird.android.internal.poll.PollManager(context)

    private val stats = java.util.concurrent.LinkedBlockingDeque<Pair<String, Map<String, Any>>>()

    /** Keeps a usage statistic on this device (the oldest go past [MAX_STATS]); there is no server to upload to. */
    fun appendStat(type: String, data: Map<String, Any>): Boolean {
        if (type.isEmpty()) return false
        stats.addLast(type to data)
        while (stats.size > MAX_STATS) stats.pollFirst()
        return true
    }

    /** Another app id needs a new core; the same one keeps the signed-in state. */
    fun shouldBeReplacedWith(initParams: InitParams): Boolean = initParams.appId != context.appId

    private companion object {
        const val MAX_STATS = 1000
    }
}
