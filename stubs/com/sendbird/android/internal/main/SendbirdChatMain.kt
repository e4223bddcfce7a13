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

    /** Another app id needs a new core; the same one keeps the signed-in state. */
    fun shouldBeReplacedWith(initParams: InitParams): Boolean = initParams.appId != context.appId
}
