// Stand-in for the chat SDK's socket connection states (not served): the state contract with its logging
// defaults, and the connecting, reconnecting and logged-out states the disconnected states move to.
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

internal interface SocketConnectionState {
    fun getStateName(): String = javaClass.simpleName

    fun onCreate(context: ConnectionManagerContext) = Logger.v("[${getStateName()}] onCreate()")
    fun onStateDispatched(context: ConnectionManagerContext) = Logger.v("[${getStateName()}] onStateDispatched()")
    fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) = Logger.v("[${getStateName()}] connect(handler: $handler)")
    fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[${getStateName()}] disconnect(reason: $logoutReason)")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }
    fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[${getStateName()}] disconnectWebSocket()")
        context.runHandler { handler?.onDisconnected() }
    }
    fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) = Logger.v("[${getStateName()}] reconnect(fromPublic: $fromPublic)")
    fun onEnterForeground(context: ConnectionManagerContext) = Logger.v("[${getStateName()}] onEnterForeground()")
    fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) = Logger.v("[${getStateName()}] onNetworkConnected(isActive: $isActive)")
}

/** Opens the socket; [needCallReconnectEvent]: the connection handlers hear it as a reconnection. */
internal class ConnectingState(val handler: ConnectHandler?, val needCallReconnectEvent: Boolean = false) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryConnect()
    }
}

/** Opens the socket again; [delayReconnection] waits the back-off first unless [lazyCallNotAllowed]. */
internal class ReconnectingState(
    val lazyCallNotAllowed: Boolean = false,
    val shouldCallReconnectEvent: Boolean = true,
    val delayReconnection: Boolean = false
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryReconnect(delayReconnection && !lazyCallNotAllowed)
    }
}

/** Signed out: the socket is closed and the local session ends for [reason]. */
internal class LogoutState(val reason: LogoutReason) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
        context.logout(reason)
    }
}
