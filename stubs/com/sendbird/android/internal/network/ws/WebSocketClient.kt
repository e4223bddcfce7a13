// Stand-in for the chat SDK's socket client (not served): there is no socket; the connection is a listener
// registered with the in-process chat store, which pushes the events of the user's channels to it.
package com.sendbird.android.internal.network.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.store.ChatStore

internal interface WebSocketClient {
    /** Connects as [userId], dropping any earlier connection; the store's events go to [onEvent]. Returns the user's JSON. */
    fun connect(userId: String, accessToken: String?, onEvent: (event: String, payload: JsonObject) -> Unit): JsonObject
    fun disconnect()
}

internal class WebSocketClientImpl(private val context: SendbirdContext) : WebSocketClient {
    @Volatile private var listener: ChatStore.Listener? = null

    override fun connect(userId: String, accessToken: String?, onEvent: (event: String, payload: JsonObject) -> Unit): JsonObject {
        disconnect()
        val next = ChatStore.Listener { event, payload -> onEvent(event, payload) }
        return ChatStore.connect(userId, accessToken, next).also { listener = next }
    }

    override fun disconnect() {
        listener?.let { ChatStore.disconnect(it) }
        listener = null
    }
}
