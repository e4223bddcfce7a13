// Stand-in for the chat SDK's connection state machine surface (not served): why a user was signed out, and
// what a connection state may ask of the manager that holds it.
package com.sendbird.android.internal.network.connection

import com.sendbird.android.internal.network.connection.state.SocketConnectionState

internal enum class LogoutReason { NORMAL, SESSION_TOKEN_REVOKED }

internal interface ConnectionManagerContext {
    /** Leaves the current state for [state]; the new state's onCreate runs, then onStateDispatched. */
    fun changeState(state: SocketConnectionState): Boolean

    /** Runs a user handler on the handler thread. */
    fun runHandler(block: () -> Unit)

    /** Opens the socket as the signed-in user. */
    fun tryConnect()

    /** Closes the socket, if one is open. */
    fun tryDisconnect()

    /** Opens the socket again, after the back-off delay when [delayed]. */
    fun tryReconnect(delayed: Boolean)

    /** Signs the user out locally for [reason]. */
    fun logout(reason: LogoutReason)

    fun isNetworkAwarenessReconnection(): Boolean
}
