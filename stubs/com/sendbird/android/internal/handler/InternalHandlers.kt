// Stand-in for the chat SDK's internal handler interfaces (not served), with the members their callers use:
// the session refresher's owner, the client's own session events, a change-log token source and the
// local database's opening steps.
package com.sendbird.android.internal.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.session.SessionKeyInfo
import com.sendbird.android.internal.network.session.SessionRefreshResult

internal interface SessionRefresherHandler {
    /** The services the current session holds; a refresh by request asks for the same ones. */
    val serviceList: List<Service>

    /** Asks the app for a fresh session token. */
    fun fetchNewToken(sessionTokenRequester: SessionTokenRequester)

    /** Takes a new session key; false when nothing could take it. */
    fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean

    fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult)
}

internal interface InternalSessionHandler {
    fun onSessionRefreshed()
    fun onSessionError(e: SendbirdException)

    /** The session was closed; [onClosed] runs once the client has signed out. */
    fun onSessionClosed(onClosed: () -> Unit)
}

/** Where a change-log query starts: a saved token, else a timestamp. */
internal interface TokenDataSource {
    val token: String?
    val defaultTimestamp: Long?

    /** Drops a token the server refused, so the next query starts from the timestamp. */
    fun invalidateToken()
}

/** Steps of opening the local cache database, and the name and version the database is opened with. */
internal interface DBInitHandler {
    val dbName: String
    val dbVersion: Int
    fun onStarted()
    fun onCreate()
    fun onUpgrade(oldVersion: Int, newVersion: Int)
    fun onOpened()
    fun onCompleted()
}
