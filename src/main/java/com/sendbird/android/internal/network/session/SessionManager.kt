package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.main.SessionInterface

internal interface SessionManager : SessionInterface, EventListener {
    fun getSession(): Session?
    fun isFeedSession() = getSession()?.isFeedSession() ?: false
    fun setSessionHandler(sessionHandler: SessionHandler?)
}
