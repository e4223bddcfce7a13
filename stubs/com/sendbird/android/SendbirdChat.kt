// Stand-in for the chat SDK's entry point (not served): init (the client core built by SendbirdChatMainProvider),
// connect and disconnect against the in-process chat store, and the channel and connection handler registries.
// Server events reach the handlers on the main thread.
package com.sendbird.android

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.shouldCreateNewMain
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.runOnMain
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.di.SendbirdChatMainProvider
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

enum class ConnectionState { CONNECTING, OPEN, CLOSED }

object SendbirdChat {
    @Volatile internal var main: SendbirdChatMain? = null
        private set

    /** One worker stands for the round trips to the chat server. */
    internal val requestExecutor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "chat-store-requests").apply { isDaemon = true } }

    private val ownRequests = Collections.synchronizedSet(LinkedHashSet<String>())
    private var applicationStateHandler: ApplicationStateHandler? = null

    internal val sendbirdChatMain: SendbirdChatMain
        get() = main ?: throw IllegalStateException("SendbirdChat instance hasn't been initialized.")

    internal fun rememberOwnRequest(requestId: String) { ownRequests.add(requestId) }

    @JvmStatic val isInitialized: Boolean get() = main != null

    /** The stand-in reports itself rather than a vendor release. */
    @JvmStatic val sdkVersion: String = "stand-in"

    @JvmStatic val osVersion: String get() = android.os.Build.VERSION.RELEASE.orEmpty()

    @JvmStatic val appId: String? get() = main?.context?.appId

    @JvmStatic
    val currentUser: User?
        @JvmName("currentUserValue") get() = main?.context?.currentUser

    @JvmStatic fun getCurrentUser(): User? = currentUser

    @JvmStatic
    val connectionState: ConnectionState
        get() = main?.context?.connectionState ?: ConnectionState.CLOSED

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler?) {
        if (params.appId.isEmpty()) {
            runOnMain { handler?.onInitFailed(SendbirdException("App id is empty.", 800100)) }
            return
        }
        if (main.shouldCreateNewMain(params)) {
            main?.let { disconnectNow(it) }
            val appState = applicationStateHandler ?: ApplicationStateHandler(params.context).also { applicationStateHandler = it }
            main = SendbirdChatMainProvider().provideSendbirdChatMain(params, appState, NetworkReceiver())
        }
        val core = main!!
        if (!params.useCaching || core.context.db != null) {
            runOnMain { handler?.onInitSucceed() }
            return
        }
        requestExecutor.execute {
            val opened = runCatching { core.openLocalCache(handler) }
            runOnMain {
                opened.fold({ handler?.onInitSucceed() }, { e ->
                    handler?.onInitFailed(e as? SendbirdException ?: SendbirdException(e))
                })
            }
        }
    }

    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        val core = main ?: run { runOnMain { handler?.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized.", 800100)) }; return }
        core.context.connectionState = ConnectionState.CONNECTING
        requestExecutor.execute {
            val answer = runCatching { core.webSocketClient.connect(userId, accessToken) { event, payload -> onServerEvent(core, event, payload) } }
            val logi = core.commandFactory.receiveLogi(answer.getOrNull(), answer.exceptionOrNull()?.let { it as? SendbirdException ?: SendbirdException(it) })
            val result = if (logi is LogiEventCommand.Succeeded) Result.success(logi.loginInfo.user) else Result.failure((logi as LogiEventCommand.Failed).exception)
            runOnMain {
                result.fold({ user ->
                    core.context.connectionState = ConnectionState.OPEN
                    handler?.onConnected(user, null)
                    core.connectionHandlers.broadcast { it.onConnected(user.userId) }
                }, { e ->
                    core.context.connectionState = ConnectionState.CLOSED
                    handler?.onConnected(null, e as? SendbirdException ?: SendbirdException(e))
                })
            }
        }
    }

    @JvmStatic
    fun connect(userId: String, handler: ConnectHandler?) = connect(userId, null, handler)

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        main?.let { disconnectNow(it) }
        runOnMain { handler?.onDisconnected() }
    }

    private fun disconnectNow(core: SendbirdChatMain) {
        core.webSocketClient.disconnect()
        val userId = core.context.currentUser?.userId
        core.eventDispatcher.dispatch(LogoutCommand(LogoutReason.NORMAL))
        core.context.connectionState = ConnectionState.CLOSED
        if (userId != null) core.connectionHandlers.broadcast { it.onDisconnected(userId) }
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        (main ?: throw SendbirdConnectionRequiredException("SendbirdChat instance hasn't been initialized."))
            .channelManager.subscribe(identifier, handler)
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String): BaseChannelHandler? = main?.channelManager?.unsubscribe(identifier)

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        (main ?: throw SendbirdConnectionRequiredException("SendbirdChat instance hasn't been initialized."))
            .connectionHandlers.subscribe(identifier, handler)
    }

    @JvmStatic
    fun removeConnectionHandler(identifier: String): ConnectionHandler? = main?.connectionHandlers?.unsubscribe(identifier)

    /** Turns a pushed server event into channel objects and hands it to the channel handlers. */
    private fun onServerEvent(core: SendbirdChatMain, event: String, payload: JsonObject) {
        val cm = core.channelManager
        val ctx = core.context
        val me = ctx.currentUser?.userId ?: return
        runOnMain {
            // Only these six server events are handled here. Any other event, such as a member
            // joining or leaving, a mute, ban, freeze or channel deletion, is dropped, so the
            // matching BaseChannelHandler and GroupChannelHandler callbacks are not called from
            // here. The SDK reports those events.
            when (event) {
                "channel_changed" -> {
                    val channel = cm.upsertGroupChannel(payload)
                    cm.broadcast { it.onChannelChanged(channel) }
                }
                "message_received" -> {
                    val message = MessageFactory.createMessage(ctx, cm, payload.getStringOrNull("type").orEmpty(), payload) ?: return@runOnMain
                    // The sender's own client hears its message through the send callback instead.
                    if (message.sender?.userId == me && ownRequests.remove(message.requestId)) return@runOnMain
                    val channel = channelOf(core, message.channelUrl, me) ?: return@runOnMain
                    cm.broadcast { it.onMessageReceived(channel, message) }
                }
                "message_updated" -> {
                    val message = MessageFactory.createMessage(ctx, cm, payload.getStringOrNull("type").orEmpty(), payload) ?: return@runOnMain
                    val channel = channelOf(core, message.channelUrl, me) ?: return@runOnMain
                    cm.broadcast { it.onMessageUpdated(channel, message) }
                }
                "message_deleted" -> {
                    val channel = channelOf(core, payload.getStringOrNull("channel_url").orEmpty(), me) ?: return@runOnMain
                    val id = payload.get("msg_id").asLong
                    cm.broadcast { it.onMessageDeleted(channel, id) }
                }
                "reaction" -> {
                    val channel = channelOf(core, payload.getStringOrNull("channel_url").orEmpty(), me) ?: return@runOnMain
                    val reactionEvent = ReactionEvent(payload)
                    cm.broadcast { it.onReactionUpdated(channel, reactionEvent) }
                }
                "read" -> {
                    val url = payload.getStringOrNull("channel_url").orEmpty()
                    val fresh = ChatStore.channelFor(url, me) ?: return@runOnMain
                    val channel = cm.upsertGroupChannel(fresh)
                    cm.broadcast { (it as? GroupChannelHandler)?.onReadStatusUpdated(channel) }
                    if (payload.getStringOrNull("user_id") == me) {
                        cm.broadcastInternal { (it as? InternalFeedChannelHandler)?.onMyLastReadUpdated(channel, payload.get("ts").asLong) }
                    }
                }
            }
        }
    }

    private fun channelOf(core: SendbirdChatMain, url: String, me: String) =
        core.channelManager.getCachedChannel(url) as? com.sendbird.android.channel.GroupChannel
            ?: ChatStore.channelFor(url, me)?.let { core.channelManager.upsertGroupChannel(it) }
}
