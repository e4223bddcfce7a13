/*
 * Describes what the network layer needs from a session: its key, whether the WebSocket is used,
 * and a way to refresh it.
 */
package com.sendbird.android.internal.main

import com.sendbird.android.internal.network.session.SessionRefreshResult

import java.util.concurrent.Future

internal interface SessionInterface {
    fun refreshSession(errorCode: Int): Future<SessionRefreshResult>?
    val sessionKey: String?
    val useWebSocket: Boolean
    val hasSavedSessionKey: Boolean
    /**
     * A null or empty key counts as absent here, independent of hasSavedSessionKey.
     */
    val hasSessionKey: Boolean get() = !sessionKey.isNullOrEmpty()
}
