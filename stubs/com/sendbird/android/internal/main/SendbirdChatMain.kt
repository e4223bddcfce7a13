// Stand-in for the chat SDK's per-app client core (not served): the context, socket client, event dispatcher,
// request queue, API client, channel manager and local cache of one initialised app id, as
// SendbirdChatMainProvider builds them.
package com.sendbird.android.internal.main

import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.di.ApiClientProvider
import com.sendbird.android.internal.di.DBProvider
import com.sendbird.android.internal.di.RequestQueueProvider
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.CommandFactory
import com.sendbird.android.internal.network.commands.InProcessCommandRouter
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.runOnMain
import com.sendbird.android.params.InitParams

class SendbirdChatMain internal constructor(
    val appId: String,
    private val applicationStateHandler: ApplicationStateHandler,
    private val networkReceiver: NetworkReceiver,
    val connectionHandlers: Broadcaster<ConnectionHandler>,
    val context: SendbirdContext,
    internal val eventDispatcher: EventDispatcher,
    internal val webSocketClient: WebSocketClient,
    internal val currentUserManager: CurrentUserManager,
    internal val commandFactory: CommandFactory,
    requestQueueProvider: RequestQueueProvider,
    apiClientProvider: ApiClientProvider,
    private val dbProvider: DBProvider
) : EventListener {
    val channelManager = ChannelManager(context)
    val pollManager = com.sendbird.android.internal.poll.PollManager(context)
    internal val statCollector = StatCollector(context)
    private val stats = java.util.concurrent.LinkedBlockingDeque<Pair<String, Map<String, Any>>>()

    init {
        context.apiClient = apiClientProvider.provide(context, "in-process://$appId", statCollector)
        context.requestQueue = requestQueueProvider.provide(context, InProcessCommandRouter(context), null)
        applicationStateHandler.onChanged = { context.isActive = it }
        eventDispatcher.subscribe(this)
    }

    /** Keeps a usage statistic on this device (the oldest go past [MAX_STATS]); there is no server to upload to. */
    fun appendStat(type: String, data: Map<String, Any>): Boolean {
        if (type.isEmpty()) return false
        stats.addLast(type to data)
        while (stats.size > MAX_STATS) stats.pollFirst()
        return true
    }

    /** Another app id needs a new core; the same one keeps the signed-in state. */
    fun shouldBeReplacedWith(initParams: InitParams): Boolean = initParams.appId != context.appId

    /**
     * Opens the local cache when the app asked for caching; [handler] hears of a schema migration. Runs on the
     * caller's thread; a database that cannot be opened throws.
     */
    internal fun openLocalCache(handler: InitResultHandler?) {
        if (!context.useLocalCache) return
        context.db = dbProvider.provide(context.initParams).open(context.applicationContext, object : DBInitHandler {
            override val dbName: String = "chat_local_cache_$appId.db"
            override val dbVersion: Int = DB_VERSION
            override fun onStarted() {}
            override fun onCreate() {}
            override fun onUpgrade(oldVersion: Int, newVersion: Int) { runOnMain { handler?.onMigrationStarted() } }
            override fun onOpened() {}
            override fun onCompleted() {}
        })
    }

    /** A logout drops the live channels and the local cache of the user who leaves. */
    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        if (command is LogoutCommand) {
            channelManager.clearCache()
            context.db?.clearAll()
        }
        completionHandler()
    }

    private companion object {
        /** The schema PlainDatabaseHelper creates (message status column included). */
        const val DB_VERSION = 4006
        const val MAX_STATS = 1000
    }
}
