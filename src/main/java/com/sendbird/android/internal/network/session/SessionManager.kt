/*
 * Exposes the current session with session callbacks and event listening. The feed check gives
 * false when no session exists.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.main.SessionInterface

internal interface SessionManager : SessionInterface, EventListener {
    val session: Session?
    fun isFeedSession() = session?.isFeedSession() ?: false
    fun setSessionHandler(sessionHandler: SessionHandler?)
}
