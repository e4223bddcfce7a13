/*
 * Disconnected state that reconnects on its own. Coming to the foreground, an active network with
 * network-aware reconnection, or any reconnect call moves it to ReconnectingState. A
 * disconnectWebSocket request turns it into ExternalDisconnectedState, and a logout goes to
 * LogoutState. When a ReconnectBypass is given, a reconnect starts as soon as the state is
 * dispatched.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {
    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)

        context.changeState(ConnectingState(handler, needCallReconnectEvent = true))
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")

        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[${getStateName()}] disconnectWebSocket(handler: $handler)")

        // Moves to ExternalDisconnectedState, whose reconnect reacts only to a public call, before
        // calling the handler.
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)

        // On entry, the context is asked to disconnect.
        context.tryDisconnect()
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)

        // Returning to the foreground reconnects at once, with no delay.
        context.changeState(ReconnectingState(delayReconnection = false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)

        // A reconnect starts only when the network is active and network-aware reconnection is on,
        // and it is delayed, unlike the foreground path.
        if (isActive && context.isNetworkAwarenessReconnection()) {
            context.changeState(ReconnectingState(delayReconnection = true))
        }
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)

        reconnectBypass?.let {
            // Both flags are passed by position, so lazyCallNotAllowed fills ReconnectingState's
            // first parameter, which the other calls here name delayReconnection.
            context.changeState(ReconnectingState(it.lazyCallNotAllowed, it.shouldCallReconnectEvent))
        }
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)

        // Unlike ExternalDisconnectedState, any reconnect here, public or internal, restarts the
        // connection without delay.
        context.changeState(ReconnectingState(delayReconnection = false))
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
