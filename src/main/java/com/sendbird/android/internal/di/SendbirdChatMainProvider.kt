/*
 * Builds one SendbirdChatMain from init parameters, the app state handler and the network
 * receiver, wiring a shared SendbirdContext and EventDispatcher into the socket client, command
 * factory and user manager. The four providers are kept and handed to SendbirdChatMain as they
 * are, so it builds the request queue, API client and database itself. Two instances count as
 * equal when all four providers are equal, which lets callers notice when a differently configured
 * provider has been supplied.
 */
package com.sendbird.android.internal.di

import androidx.annotation.VisibleForTesting
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.CommandFactoryImpl
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.params.InitParams

internal class SendbirdChatMainProvider(
    @VisibleForTesting internal val webSocketClientProvider: WebSocketClientProvider = defaultWebSocketClientProvider,
    @VisibleForTesting internal val requestQueueProvider: RequestQueueProvider = defaultRequestQueueProvider,
    @VisibleForTesting internal val apiClientProvider: ApiClientProvider = defaultApiClientProvider,
    @VisibleForTesting internal val dbProvider: DBProvider = defaultDbProvider,
) {

    /**
     * Providers are compared with their own equals, which for lambda-based providers is usually
     * identity, so only the same provider objects make two instances equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendbirdChatMainProvider) return false
        if (webSocketClientProvider != other.webSocketClientProvider) return false
        if (requestQueueProvider != other.requestQueueProvider) return false
        if (apiClientProvider != other.apiClientProvider) return false
        if (dbProvider != other.dbProvider) return false
        return true
    }

    /**
     * dbProvider is left out of the hash; this stays consistent with equals, since equal objects
     * still share the three hashed providers.
     */
    override fun hashCode(): Int =
        (webSocketClientProvider.hashCode() * 31 + requestQueueProvider.hashCode()) * 31 +
            apiClientProvider.hashCode()

    @VisibleForTesting
    internal fun provideSendbirdChatMain(
        initParams: InitParams,
        applicationStateHandler: ApplicationStateHandler,
        networkReceiver: NetworkReceiver
    ): SendbirdChatMain {
        // The LineTimeLogger markers record progress between construction steps, so the time each
        // step takes can be read from the gaps between them.
        LineTimeLogger.add("a")

        val connectionHandlerBroadcaster = Broadcaster<ConnectionHandler>(true)
        LineTimeLogger.add("b");

        // The context captures whether the app is active at this moment; later state changes reach
        // it through other paths, not this constructor.
        val sendbirdContext = SendbirdContext(
            initParams,
            connectionHandlerBroadcaster,
            applicationStateHandler.isActive()
        )
        LineTimeLogger.add("c");

        val eventDispatcher = EventDispatcher()
        LineTimeLogger.add("d");

        // The context must exist before this call and the next two, because the socket client,
        // command factory and user manager all take it, and the last two also share the same
        // dispatcher.
        val webSocketClient = webSocketClientProvider.provide(sendbirdContext)
        LineTimeLogger.add("e");

        val commandFactory = CommandFactoryImpl(sendbirdContext, eventDispatcher)
        LineTimeLogger.add("f");

        val currentUserManager = CurrentUserManager(initParams.context, sendbirdContext, eventDispatcher)
        LineTimeLogger.add("g");

        return SendbirdChatMain(
            initParams.appId,
            applicationStateHandler,
            networkReceiver,
            connectionHandlerBroadcaster,
            sendbirdContext,
            eventDispatcher,
            webSocketClient,
            currentUserManager,
            commandFactory,
            requestQueueProvider,
            apiClientProvider,
            dbProvider
        ).also {
            LineTimeLogger.add("h");
        }
    }
}
