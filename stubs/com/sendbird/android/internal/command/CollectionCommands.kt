// Stand-in for the chat SDK's in-client commands that ask the collections to catch up (not served): the app came
// to the foreground, the network came back, or the notification collections are asked to refresh. Each says
// whether the client is on a live socket, which then brings the changes by itself.
package com.sendbird.android.internal.command

import com.sendbird.android.internal.network.commands.internal.ConnectionCommand

internal abstract class SocketAwareCommand(private val usingWebSocket: Boolean) : ConnectionCommand() {
    fun isUsingWebSocket(): Boolean = usingWebSocket
}

internal class EnterForegroundCommand(usingWebSocket: Boolean) : SocketAwareCommand(usingWebSocket)

internal class NetworkConnectedCommand(usingWebSocket: Boolean) : SocketAwareCommand(usingWebSocket)

internal class RefreshNotificationCollectionCommand(usingWebSocket: Boolean) : SocketAwareCommand(usingWebSocket)
