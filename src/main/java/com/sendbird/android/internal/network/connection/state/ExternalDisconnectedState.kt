/*
 * Disconnected state that holds no data, so one shared object serves every use. Its onCreate asks
 * the context to disconnect. A connect moves to ConnectingState, a logout moves to LogoutState,
 * and a public reconnect moves to ReconnectingState.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

internal object ExternalDisconnectedState : SocketConnectionState {
    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)

        // The caller's handler goes to ConnectingState with needCallReconnectEvent set, so the
        // connect path is told to raise the reconnect event.
        context.changeState(ConnectingState(handler, needCallReconnectEvent = true))
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")

        // The state changes to LogoutState before the handler runs, so the callback already sees
        // the logged-out state.
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[${getStateName()}] disconnectWebSocket(handler: $handler)")

        // The socket is already down, so the state stays as it is and only the handler is called
        // back.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)

        context.tryDisconnect()
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)

        // Only a public reconnect leaves this state, and it does so without delay. An internal
        // reconnect does nothing here beyond what the base method does.
        if (fromPublic) {
            context.changeState(ReconnectingState(delayReconnection = false))
        }
    }
}
