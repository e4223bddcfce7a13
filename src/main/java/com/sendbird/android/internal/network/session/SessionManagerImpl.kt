/*
 * Keeps the current user session in step with connection commands that arrive through onEvent. An
 * authenticating command loads the cached session for that user and starts a fresh refresher with
 * the auth token. An authenticated command stores the received session key and services, a logout
 * clears the session and wipes stored keys, and a session-expired command submits a refresh task.
 * The refresher gets this object as its SessionRefresherHandler; its callbacks pass refresh, error
 * and close notices to the internal handler and to the user-set SessionHandler.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

internal class SessionManagerImpl(private val context: SendbirdContext) : SessionManager, EventListener, SessionRefresherHandler {
    /**
     * Built in init from the application context; shared with each cached Session and wiped on
     * logout.
     */
    private val sessionKeyPrefs: SessionKeyPrefs

    private var sessionHandler: SessionHandler? = null
    private var sessionRefresher: SessionRefresher? = null
    var internalSessionHandler: InternalSessionHandler? = null
    override var session: Session? = null

    init {
        LineTimeLogger.add("ssm1")
        sessionKeyPrefs = SessionKeyPrefs(context.applicationContext)
        LineTimeLogger.add("ssm2")
    }

    /**
     * The session is dropped before the refresher is destroyed, and the refresher is nulled so
     * refreshSession returns null until the next authentication.
     */
    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        sessionRefresher?.destroy(interruptRefresher)
        sessionRefresher = null
    }

    @Synchronized
    private fun createNewSession(command: AuthenticatingCommand) {
        Logger.d("createNewSession: ${command.userId}")
        // Destroys any earlier refresher with interruption, so only one refresher runs per
        // authenticated user.
        clearSession(true)
        session = Session.loadFromCache(command.userId, sessionKeyPrefs)
        // The third argument is whether a SessionHandler was set at this moment; a handler set
        // later does not change this value for this refresher.
        sessionRefresher = SessionRefresherImpl(
            context,
            command.authToken,
            sessionHandler != null,
            this
        )
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")
        // The refresher is interrupted for every reason except SESSION_TOKEN_REVOKED.
        clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
        sessionKeyPrefs.clearAll()
    }

    override fun fetchNewToken(
        sessionTokenRequester: SessionTokenRequester
    ) {
        Logger.d("fetchNewToken")
        sessionHandler.runOnThreadOption {
            it.onSessionTokenRequired(sessionTokenRequester)
        }
    }

    /**
     * False when there is no session or its prefs hold no saved key.
     */
    override val hasSavedSessionKey: Boolean
        get() = session?.sessionKeyPrefs?.savedKey() != null

    override val serviceList: List<Service>
        get() = session?.services ?: emptyList()
    override val sessionKey: String?
        get() = session?.sessionKey
    /**
     * WebSocket is used only when the session lists the Chat service; with no session the result
     * is false.
     */
    override val useWebSocket: Boolean
        get() = session?.services?.contains(Service.Chat) ?: false

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        if (command is AuthenticatedCommand) {
            Logger.dev("AuthenticationCommand ${command::class.java}")
            Logger.d("_____ connected session=${session != null}")
            // With no session key, the method returns early but still calls completionHandler, so
            // every path calls it exactly once.
            val sessionKey = command.sessionKey ?: run {
                completionHandler()
                return
            }
            // Without an earlier AuthenticatingCommand there is no session, and the key is
            // dropped.
            session?.setSessionKey(SessionKeyInfo(sessionKey, command.services))
        } else if (command is AuthenticatingCommand) {
            createNewSession(command)
        } else if (command is LogoutCommand) {
            logoutSession(command.reason)
        } else if (command !is AuthApiFailedCommand && command !is ReconnectingCommand && command != ExternalDisconnectedCommand && command !is InternalDisconnectedCommand && command is SessionExpiredCommand) {
            refreshSession(command.reason)
        }
        completionHandler()
    }

    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        // Returns false when there is no session to store the key in.
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRefreshed -> {
                // Handlers hear only about the first refresh; later refreshes are logged only.
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    sessionHandler.runOnThreadOption {
                        it.onSessionRefreshed()
                    }
                }
            }
            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(refreshResult.error)
                sessionHandler.runOnThreadOption {
                    it.onSessionError(refreshResult.error)
                }
            }
            is SessionRevoked -> {
                // The user handler's onSessionClosed runs only if the internal handler invokes
                // this callback; with no internal handler, neither handler is notified.
                internalSessionHandler?.onSessionClosed {
                    sessionHandler.runOnThreadOption {
                        it.onSessionClosed()
                    }
                }
            }
        }
    }

    override fun refreshSession(errorCode: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $errorCode, session null: ${session == null}.")
        // Returns null when no refresher exists, for example before authentication or after
        // logout.
        return sessionRefresher?.submitRefreshTask(errorCode, System.currentTimeMillis())
    }

    override fun setSessionHandler(sessionHandler: SessionHandler?) {
        this.sessionHandler = sessionHandler
    }
}
